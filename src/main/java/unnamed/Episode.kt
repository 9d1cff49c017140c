package unnamed

/**
 * One episode of a series (get_series_info): id, season, episode number, title, file extension,
 * thumbnail, duration text and when it was added (epoch ms, 0 when unknown).
 */
data class Episode(
    @JvmField val id: String,
    @JvmField val season: Int,
    @JvmField val number: Int,
    @JvmField val title: String,
    @JvmField val extension: String?,
    @JvmField val imageUrl: String?,
    @JvmField val duration: String?,
    @JvmField val added: Long,
)
