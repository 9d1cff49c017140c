/*
 * Immutable value record of eleven nullable text fields about a title: plot, genre, credits,
 * artwork, trailer and two ids. All eleven fields take part in equality, hashing and the string
 * form. Two records therefore differ if any one field differs, and a null field matches only null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VodInfo {
    public final String plot;
    public final String genre;
    public final String duration;
    public final String year;
    public final String director;
    public final String cast;
    public final String rating;
    public final String backdrop;
    public final String trailer;
    public final String tmdb;
    public final String imdb;

    /**
     * Stores each argument as given; nothing is checked, trimmed or defaulted, so nulls pass
     * straight through.
     */
    public VodInfo(String plot, String genre, String duration, String year, String director, String cast, String rating, String backdrop, String trailer, String tmdb, String imdb) {
        this.plot = plot;
        this.genre = genre;
        this.duration = duration;
        this.year = year;
        this.director = director;
        this.cast = cast;
        this.rating = rating;
        this.backdrop = backdrop;
        this.trailer = trailer;
        this.tmdb = tmdb;
        this.imdb = imdb;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodInfo)) {
            return false;
        }
        VodInfo other = (VodInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal and treats null against any string as
        // unequal. A record whose plot is null therefore never equals one that has plot text.
        if (!Intrinsics.areEqual(this.plot, other.plot) || !Intrinsics.areEqual(this.genre, other.genre) || !Intrinsics.areEqual(this.duration, other.duration) || !Intrinsics.areEqual(this.year, other.year) || !Intrinsics.areEqual(this.director, other.director) || !Intrinsics.areEqual(this.cast, other.cast) || !Intrinsics.areEqual(this.rating, other.rating) || !Intrinsics.areEqual(this.backdrop, other.backdrop) || !Intrinsics.areEqual(this.trailer, other.trailer) || !Intrinsics.areEqual(this.tmdb, other.tmdb) || !Intrinsics.areEqual(this.imdb, other.imdb)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String plot = this.plot;
        // Folds the fields in declaration order as hash = hash * 31 + fieldHash, with a null field
        // counting as 0, and wraps on int overflow. With only imdb set, the result is
        // imdb.hashCode(). With only plot set, it is plot.hashCode() * 31^10.
        int withPlot = (plot == null ? 0 : plot.hashCode()) * 31;
        String genre = this.genre;
        int withGenre = (withPlot + (genre == null ? 0 : genre.hashCode())) * 31;
        String duration = this.duration;
        int withDuration = (withGenre + (duration == null ? 0 : duration.hashCode())) * 31;
        String year = this.year;
        int withYear = (withDuration + (year == null ? 0 : year.hashCode())) * 31;
        String director = this.director;
        int withDirector = (withYear + (director == null ? 0 : director.hashCode())) * 31;
        String cast = this.cast;
        int withCast = (withDirector + (cast == null ? 0 : cast.hashCode())) * 31;
        String rating = this.rating;
        int withRating = (withCast + (rating == null ? 0 : rating.hashCode())) * 31;
        String backdrop = this.backdrop;
        int withBackdrop = (withRating + (backdrop == null ? 0 : backdrop.hashCode())) * 31;
        String trailer = this.trailer;
        int withTrailer = (withBackdrop + (trailer == null ? 0 : trailer.hashCode())) * 31;
        String tmdb = this.tmdb;
        int withTmdb = (withTrailer + (tmdb == null ? 0 : tmdb.hashCode())) * 31;
        String imdb = this.imdb;
        return withTmdb + (imdb == null ? 0 : imdb.hashCode());
    }

    public final String toString() {
        // Lists the fields in declaration order; a null field prints as "null".
        return "VodInfo(plot=" + this.plot + ", genre=" + this.genre + ", duration=" + this.duration + ", year=" + this.year + ", director=" + this.director + ", cast=" + this.cast + ", rating=" + this.rating + ", backdrop=" + this.backdrop + ", trailer=" + this.trailer + ", tmdb=" + this.tmdb + ", imdb=" + this.imdb + ")";
    }
}
