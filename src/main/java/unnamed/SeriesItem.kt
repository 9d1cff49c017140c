package unnamed

/**
 * A series in a category list of the server (get_series): id (series_id), name, cover image,
 * rating, year, genre and plot (the seven columns of the "sp" catalogue cache), and what the list
 * also gives for the series card: cast, backdrop and IMDb id.
 */
data class SeriesItem @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val cover: String?,
    @JvmField val rating: String?,
    @JvmField val year: String?,
    @JvmField val genre: String? = null,
    @JvmField val plot: String? = null,
    @JvmField val cast: String? = null,
    @JvmField val backdropUrl: String? = null,
    @JvmField val imdb: String? = null,
)
