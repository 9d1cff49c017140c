/*
 * Value object holding an episode's watched flag, float progress and new-since-last-visit flag,
 * with field-wise equality and hashing.
 */
package unnamed;

public final class EpisodeMark {
    public final boolean watched;
    public final float progress;
    public final boolean newSinceLastVisit;

    public EpisodeMark(boolean watched, float progress, boolean newSinceLastVisit) {
        this.watched = watched;
        this.progress = progress;
        this.newSinceLastVisit = newSinceLastVisit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EpisodeMark)) return false;
        EpisodeMark that = (EpisodeMark) other;

        if (this.watched != that.watched) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, matching
        // Float.hashCode below.
        if (Float.compare(this.progress, that.progress) != 0) return false;
        return this.newSinceLastVisit == that.newSinceLastVisit;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combine in field order; all false with progress 0 gives
        // (1237*31+0)*31+1237 = 1189994.
        int result = Boolean.hashCode(this.watched) * 31;
        result = (result + Float.hashCode(this.progress)) * 31;
        return Boolean.hashCode(this.newSinceLastVisit) + result;
    }

    @Override
    public final String toString() {
        return "EpisodeMark(watched=" + this.watched +
                ", progress=" + this.progress +
                ", newSinceLastVisit=" + this.newSinceLastVisit + ")";
    }
}
