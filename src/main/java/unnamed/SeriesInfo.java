package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

/**
 * Series details with value equality. Episodes must not be null, since equals and hashCode call it
 * directly; every string may be null.
 */
public final class SeriesInfo {
    public final String plot;
    public final String genre;
    public final LinkedHashMap episodes;
    public final String tmdb;
    public final String imdb;
    public final String backdrop;

    public SeriesInfo(String plot, String genre, LinkedHashMap episodes, String tmdb, String imdb, String backdrop) {
        this.plot = plot;
        this.genre = genre;
        this.episodes = episodes;
        this.tmdb = tmdb;
        this.imdb = imdb;
        this.backdrop = backdrop;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SeriesInfo) {
            SeriesInfo seriesInfo = (SeriesInfo) obj;
            // Compares the same six fields that hashCode combines, so equal objects hash alike.
            if (Intrinsics.areEqual(this.plot, seriesInfo.plot) && Intrinsics.areEqual(this.genre, seriesInfo.genre) && this.episodes.equals(seriesInfo.episodes) && Intrinsics.areEqual(this.tmdb, seriesInfo.tmdb) && Intrinsics.areEqual(this.imdb, seriesInfo.imdb) && Intrinsics.areEqual(this.backdrop, seriesInfo.backdrop)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String plot = this.plot;
        int i = 0;
        // Each step multiplies by 31 before adding the next field in declaration order, and a null
        // field adds 0.
        int hashCode = (plot == null ? 0 : plot.hashCode()) * 31;
        String genre = this.genre;
        int withEpisodes = (this.episodes.hashCode() + ((hashCode + (genre == null ? 0 : genre.hashCode())) * 31)) * 31;
        String tmdbValue = this.tmdb;
        int m = (withEpisodes + (tmdbValue == null ? 0 : tmdbValue.hashCode())) * 31;
        String imdb = this.imdb;
        int hashCode2 = (m + (imdb == null ? 0 : imdb.hashCode())) * 31;
        String backdrop = this.backdrop;
        if (backdrop != null) {
            i = backdrop.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "SeriesInfo(plot=" + this.plot + ", genre=" + this.genre + ", episodes=" + this.episodes + ", tmdb=" + this.tmdb + ", imdb=" + this.imdb + ", backdrop=" + this.backdrop + ")";
    }
}
