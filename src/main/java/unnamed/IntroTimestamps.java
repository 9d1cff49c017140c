package unnamed;

/**
 * A skippable stretch of a video, such as the opening, from start to end in milliseconds. flag is
 * the third value of the constructor calls: every call in the code passes false and
 * nothing reads it.
 */
public final class IntroTimestamps {
    public final long start;
    public final long end;
    public final boolean flag;

    public IntroTimestamps(long start, long end, boolean flag) {
        this.start = start;
        this.end = end;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroTimestamps)) {
            return false;
        }
        IntroTimestamps other = (IntroTimestamps) obj;
        return this.start == other.start && this.end == other.end && this.flag == other.flag;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.flag) + ((Long.hashCode(this.end) + (Long.hashCode(this.start) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "IntroTimestamps(start=" + this.start + ", end=" + this.end + ", flag=" + this.flag + ")";
    }
}
