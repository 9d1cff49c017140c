package unnamed;

/**
 * Adds a count, a duration and a time-adjustment lookup to SourceBase.
 */
public interface TimedSource extends SourceBase {
    int getCount();

    long getAdjustedUs(long j);

    long getDurationUs();
}
