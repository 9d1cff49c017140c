/*
 * Value holder for series details: a map of episodes plus four optional strings for plot, year,
 * rating and genre. Equality, hashing and the text form all cover these five fields in the same
 * order. Two instances are equal exactly when every field matches, with null strings counting as
 * equal to null.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesExtra {

    public final Map episodes;

    public final String plot;

    public final String year;

    public final String rating;

    public final String genre;

    /**
     * Starts with an empty episode map and every text field null.
     */
    public SeriesExtra() {
        this(MapsKt.emptyMap(), null, null, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesExtra)) {
            return false;
        }
        SeriesExtra other = (SeriesExtra) obj;
        // Compares each field with a null-safe equality check, so a null plot equals only another
        // null plot.
        if (!Intrinsics.areEqual(this.episodes, other.episodes) || !Intrinsics.areEqual(this.plot, other.plot) || !Intrinsics.areEqual(this.year, other.year) || !Intrinsics.areEqual(this.rating, other.rating) || !Intrinsics.areEqual(this.genre, other.genre)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain, with a null string contributing 0. The episodes map
        // is dereferenced directly, so it must not be null here.
        int withEpisodes = this.episodes.hashCode() * 31;
        String plot = this.plot;
        int plotHash = plot == null ? 0 : plot.hashCode();
        int withPlot = (withEpisodes + plotHash) * 31;
        String year = this.year;
        int yearHash = year == null ? 0 : year.hashCode();
        int withYear = (withPlot + yearHash) * 31;
        String rating = this.rating;
        int ratingHash = rating == null ? 0 : rating.hashCode();
        int withRating = (withYear + ratingHash) * 31;
        String genre = this.genre;
        return withRating + (genre != null ? genre.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SeriesExtra(episodes=");
        sb.append(this.episodes);
        sb.append(", plot=");
        sb.append(this.plot);
        sb.append(", year=");
        sb.append(this.year).append(", rating=").append(this.rating).append(", genre=");
        return sb.append(this.genre).append(")").toString();
    }

    /**
     * Stores the given map reference as is, without a null check.
     */
    public SeriesExtra(Map episodes, String plot, String year, String rating, String genre) {
        this.episodes = episodes;
        this.plot = plot;
        this.year = year;
        this.rating = rating;
        this.genre = genre;
    }
}
