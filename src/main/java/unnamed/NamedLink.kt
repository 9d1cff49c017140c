package unnamed

/** A film or series category of the server (get_vod_categories / get_series_categories): its id and name. */
data class NamedLink(@JvmField val id: String, @JvmField val name: String)
