package unnamed

/** One searchable title: text is the normalized title matched against the query, value the film or series. */
data class SearchEntry(
    @JvmField val text: String,
    @JvmField val value: Any,
)

/** The prepared search over films and series: every entry, and how many of each kind it holds. */
data class SearchIndex(
    @JvmField val entries: List<SearchEntry>,
    @JvmField val movieCount: Int,
    @JvmField val seriesCount: Int,
)
