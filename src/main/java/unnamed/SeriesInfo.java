/*
 * Holds the details of a series: plot, genre, an insertion-ordered episodes map, tmdb and imdb
 * identifiers, and a backdrop. It compares, hashes and prints all six fields in declaration order.
 * The string fields may be null, but episodes is dereferenced by equals and hashCode and so must
 * not be.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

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
            SeriesInfo other = (SeriesInfo) obj;
            // Strings are compared null-tolerantly, while episodes relies on the map's own equals,
            // which compares entries regardless of insertion order.
            if (Intrinsics.areEqual(this.plot, other.plot) && Intrinsics.areEqual(this.genre, other.genre) && this.episodes.equals(other.episodes) && Intrinsics.areEqual(this.tmdb, other.tmdb) && Intrinsics.areEqual(this.imdb, other.imdb) && Intrinsics.areEqual(this.backdrop, other.backdrop)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String plot = this.plot;
        int backdropHash = 0;
        int withPlot = (plot == null ? 0 : plot.hashCode()) * 31;
        String genre = this.genre;
        int withEpisodes = (this.episodes.hashCode() + ((withPlot + (genre == null ? 0 : genre.hashCode())) * 31)) * 31;
        String tmdb = this.tmdb;
        int withTmdb = (withEpisodes + (tmdb == null ? 0 : tmdb.hashCode())) * 31;
        String imdb = this.imdb;
        int withImdb = (withTmdb + (imdb == null ? 0 : imdb.hashCode())) * 31;
        String backdrop = this.backdrop;
        if (backdrop != null) {
            backdropHash = backdrop.hashCode();
        }
        return withImdb + backdropHash;
    }

    @Override
    public final String toString() {
        return "SeriesInfo(plot=" + this.plot + ", genre=" + this.genre + ", episodes=" + this.episodes + ", tmdb=" + this.tmdb + ", imdb=" + this.imdb + ", backdrop=" + this.backdrop + ")";
    }
}
