package unnamed;

/**
 * Computes a long from two longs and a timeline.
 */
public interface TimeOffsetFunction {
    long compute(long j, long j2, f41 timeline);
}
