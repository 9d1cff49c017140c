/*
 * Immutable value that pairs a Segments object with a post-credits flag; equality, hash and text
 * all use both fields, and segments must be non-null because equals and hashCode call methods on
 * it.
 */
package unnamed;

public final class VideoChapters {
    public final Segments segments;
    public final boolean hasPostCredits;

    public VideoChapters(Segments segments, boolean hasPostCredits) {
        this.segments = segments;
        this.hasPostCredits = hasPostCredits;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoChapters)) return false;

        VideoChapters that = (VideoChapters) other;
        if (!this.segments.equals(that.segments)) return false;
        if (this.hasPostCredits != that.hasPostCredits) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.segments.hashCode();
        // The usual multiply-by-31 combination, so equal instances get equal hashes.
        return Boolean.hashCode(this.hasPostCredits) + (result * 31);
    }

    @Override
    public final String toString() {
        return "VideoChapters(segments=" + this.segments + ", hasPostCredits=" + this.hasPostCredits + ")";
    }
}
