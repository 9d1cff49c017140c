package unnamed;

/**
 * The payload of one MP4 box in the file: from start (just past the box header) to end
 * (exclusive), both byte offsets.
 */
public final class AtomRange {
    public final long start;
    public final long end;

    public AtomRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
