/*
 * Immutable description of skippable parts of playback: optional intro start and end, optional
 * credits start, flags for no intro and no credits, and optional post-credits timestamps. The mask
 * constructor clears noIntro and postCredits by bit flags and always sets noCredits to false. The
 * six-value constructor stores its arguments as given. Equality and hashing treat null values as
 * equal to each other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Segments {
    /**
     * The Long positions may be null; equals compares them null-safely and hashCode counts null as
     * 0.
     */
    public final Long creditsStart;
    public final boolean noCredits;
    public final boolean noIntro;
    public final IntroTimestamps postCredits;
    public final Long introEnd;

    public final Long introStart;

    /**
     * Bit 8 of mask forces noIntro to false and bit 16 forces postCredits to null. For example, mask =
     * 24 applies both. noCredits is always false here.
     */
    public Segments(Long introStart, Long introEnd, Long creditsStart, boolean noIntro, IntroTimestamps postCredits, int mask) {
        this(introStart, introEnd, creditsStart, (mask & 8) != 0 ? false : noIntro, (mask & 16) != 0 ? null : postCredits, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Segments)) {
            return false;
        }
        Segments other = (Segments) obj;
        if (!Intrinsics.areEqual(this.introStart, other.introStart) || !Intrinsics.areEqual(this.introEnd, other.introEnd) || !Intrinsics.areEqual(this.creditsStart, other.creditsStart) || this.noIntro != other.noIntro || !Intrinsics.areEqual(this.postCredits, other.postCredits) || this.noCredits != other.noCredits) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long start = this.introStart;
        int withStart = (start == null ? 0 : start.hashCode()) * 31;
        Long end = this.introEnd;
        int withEnd = (withStart + (end == null ? 0 : end.hashCode())) * 31;
        Long creditsStart = this.creditsStart;
        int withNoIntro = (((withEnd + (creditsStart == null ? 0 : creditsStart.hashCode())) * 31) + Boolean.hashCode(this.noIntro)) * 31;
        IntroTimestamps postCredits = this.postCredits;
        // Boolean.hashCode gives 1231 for true and 1237 for false. With every nullable field null
        // and both flags false, the result is (1237 * 31) * 31 + 1237 = 1189994.
        return Boolean.hashCode(this.noCredits) + ((withNoIntro + (postCredits != null ? postCredits.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        Long introStart = this.introStart;
        Long introEnd = this.introEnd;
        IntroTimestamps postCredits = this.postCredits;
        boolean noCredits = this.noCredits;
        StringBuilder sb = new StringBuilder();
        sb.append("Segments(introStart=");
        sb.append(introStart);
        sb.append(", introEnd=");
        sb.append(introEnd);
        sb.append(", creditsStart=");
        sb.append(this.creditsStart);
        sb.append(", noIntro=");
        sb.append(this.noIntro);
        sb.append(", postCredits=");
        sb.append(postCredits);
        sb.append(", noCredits=");
        sb.append(noCredits);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores the values without checking that introStart comes before introEnd or that any value
     * is non-null.
     */
    public Segments(Long introStart, Long introEnd, Long creditsStart, boolean noIntro, IntroTimestamps postCredits, boolean noCredits) {
        this.introStart = introStart;
        this.introEnd = introEnd;
        this.creditsStart = creditsStart;
        this.noIntro = noIntro;
        this.postCredits = postCredits;
        this.noCredits = noCredits;
    }
}
