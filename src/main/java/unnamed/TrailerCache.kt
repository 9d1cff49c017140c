package unnamed

/**
 * The trailers found per film (TrailerFetcher mode 5): the YouTube keys by the caller's key, kept for
 * the life of the process, and the two helpers of that lookup.
 */
object TrailerCache {
    /** YouTube video keys by cache key; an empty list is kept too (nothing found). */
    @JvmField
    val cache = HashMap<String, List<String>>()

    /** GETs url (TMDB) and returns the body, or null when the request fails or the status is not 2xx. */
    @JvmStatic
    fun fetchUrl(url: String): String? = runCatching {
        PlaylistUtils.httpClient.newCall(PlaylistUtils.buildRequest(url)).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }.getOrNull()

    /** The film's name as TMDB knows it: without the "(yyyy)" at its end, trimmed. */
    @JvmStatic
    fun cleanTitle(title: String): String = Regex("\\s*\\(\\d{4}\\)\\s*$").replace(title, "").trim()
}
