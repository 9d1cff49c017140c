package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

/**
 * Ids of series on TMDB and IMDb, and the intro times TheIntroDB knows for an episode. These are
 * outside services: every lookup gives null when one cannot be reached or does not know the title.
 */
object MediaIdLookup {
    /** The TMDB key, the same placeholder the trailer lookup uses. */
    private const val TMDB_API_KEY = "YOUR_TMDB_API_KEY"

    /** An IMDb id: "tt" and at least five digits. */
    private val imdbIdPattern = Regex("tt\\d{5,}")

    /** A "(yyyy)" year in a series name, as in "Dark (2017)". */
    private val yearPattern = Regex("\\((\\d{4})\\)")

    /**
     * TMDB and IMDb ids (either may be null) of the series seen so far, by cacheKey; filled from
     * get_series_info and by the lookups by name, kept while the app runs.
     */
    val seriesCache: MutableMap<String, Pair<String?, String?>> = ConcurrentHashMap()

    /** Key of a series of one account: server, user and series id. */
    fun cacheKey(session: Repository, seriesId: String): String =
        "${session.baseUrl}|${session.username}|$seriesId"

    /** Keeps the TMDB and IMDb ids the server gave for the series. */
    fun storeCache(session: Repository, seriesId: String, info: SeriesInfo) {
        seriesCache[cacheKey(session, seriesId)] = Pair(info.tmdb, info.imdb)
    }

    /**
     * GET of url as a JSON object, off the main thread, over the short-timeout client of the
     * chapter reader. Null when the request fails, the answer is not a success or not JSON.
     */
    suspend fun fetchJson(url: String): JSONObject? = withContext(Dispatchers.IO) {
        try {
            ChapterParser.sharedClient.newCall(PlaylistUtils.buildRequest(url)).execute().use { response ->
                val body = response.body?.string()
                if (response.isSuccessful && body != null) JSONObject(body) else null
            }
        } catch (e: IOException) {
            null
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * One TheIntroDB segment, {"start_ms": .., "end_ms": ..}. Null when it is missing, a time is
     * missing or negative, or the end is not after the start.
     */
    fun parseSegment(segment: JSONObject?): IntroTimestamps? {
        if (segment == null) return null
        val start = segment.optLong("start_ms", -1L)
        val end = segment.optLong("end_ms", -1L)
        return if (start >= 0L && end > start) IntroTimestamps(start, end, false) else null
    }

    /**
     * The first intro TheIntroDB has for a title, by IMDb id (or TMDB id when isTmdbId); query adds
     * the episode, as "season=1&episode=2".
     */
    suspend fun fetchIntro(id: String, query: String, isTmdbId: Boolean): IntroTimestamps? {
        val idParameter = if (isTmdbId) "tmdb_id" else "imdb_id"
        val json = fetchJson("https://api.theintrodb.org/v2/media?$idParameter=$id&$query") ?: return null
        return parseSegment(json.optJSONArray("intro")?.optJSONObject(0))
    }

    /**
     * IMDb id of a series the server gave none for, from TMDB's external ids. Without a TMDB id the
     * series is first searched by name on TMDB, and only an exact, unambiguous match is taken (a
     * "(yyyy)" in the name must match the first air year). A found id is kept in seriesCache.
     */
    suspend fun resolveSeriesImdbId(cacheKey: String, tmdbId: String?, seriesName: String): String? {
        val yearMatch = yearPattern.find(seriesName)
        val title = (if (yearMatch != null) seriesName.removeRange(yearMatch.range) else seriesName).trim()
        val seriesTmdbId = tmdbId ?: run {
            if (title.isEmpty()) return null
            val query = URLEncoder.encode(title, "UTF-8")
            val search = fetchJson("https://api.themoviedb.org/3/search/tv?api_key=$TMDB_API_KEY&language=pt-BR&query=$query")
            val results = search?.optJSONArray("results") ?: return null
            TitleMatcher.findByTitleAndYear(results, title, yearMatch?.groupValues?.get(1), true)?.toString() ?: return null
        }
        val externalIds = fetchJson("https://api.themoviedb.org/3/tv/$seriesTmdbId/external_ids?api_key=$TMDB_API_KEY") ?: return null
        val imdbId = externalIds.optString("imdb_id").trim()
        if (!imdbIdPattern.matches(imdbId)) return null
        seriesCache[cacheKey] = Pair(seriesTmdbId, imdbId)
        return imdbId
    }
}
