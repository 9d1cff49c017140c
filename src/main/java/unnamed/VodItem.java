/*
 * Bundles eight strings into an immutable value with field-wise equality, a hash consistent with
 * it and a labelled string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VodItem {
    public final String id;
    public final String name;
    public final String poster;
    public final String ext;
    public final String rating;
    public final String year;
    public final String tmdb;
    public final String imdb;

    public VodItem(String id, String name, String poster, String ext, String rating, String year, String tmdb,
            String imdb) {
        this.id = id;
        this.name = name;
        this.poster = poster;
        this.ext = ext;
        this.rating = rating;
        this.year = year;
        this.tmdb = tmdb;
        this.imdb = imdb;
    }

    /**
     * Identity returns true at once; otherwise every field is compared in declaration order with
     * null-safe equality, stopping at the first mismatch, so two instances whose fields are all
     * null are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VodItem)) {
            return false;
        }
        VodItem other = (VodItem) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(poster, other.poster)) {
            return false;
        }
        if (!Intrinsics.areEqual(ext, other.ext)) {
            return false;
        }
        if (!Intrinsics.areEqual(rating, other.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(year, other.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(tmdb, other.tmdb)) {
            return false;
        }
        if (!Intrinsics.areEqual(imdb, other.imdb)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order, multiplying the running total by 31 before each
     * addition; a null field counts as 0 except id, which is dereferenced and so must be non-null.
     * With only id set, the result is id.hashCode() times 31 to the seventh power, wrapping on int
     * overflow.
     */
    @Override
    public final int hashCode() {
        int result = (id.hashCode() * 31 + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (poster == null ? 0 : poster.hashCode())) * 31;
        result = (result + (ext == null ? 0 : ext.hashCode())) * 31;
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        result = (result + (year == null ? 0 : year.hashCode())) * 31;
        result = (result + (tmdb == null ? 0 : tmdb.hashCode())) * 31;
        return result + (imdb != null ? imdb.hashCode() : 0);
    }

    /**
     * Writes every field in declaration order as name=value inside VodItem(...); a null field
     * appears as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VodItem(id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", poster=");
        builder.append(poster).append(", ext=").append(ext).append(", rating=");
        builder.append(rating).append(", year=").append(year).append(", tmdb=");
        return builder.append(tmdb).append(", imdb=").append(imdb).append(")").toString();
    }
}
