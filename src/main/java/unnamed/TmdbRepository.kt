package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlin.Unit

/**
 * What TMDB adds to a title the IPTV server describes poorly: year, rating ("7.5"), runtime in
 * minutes, the first cast names, the pt-BR synopsis, the genres, the best trailer (YouTube key), and poster and
 * backdrop addresses.
 */
data class TmdbDetails(
    val tmdbId: String,
    val year: String?,
    val rating: String?,
    val runtimeMinutes: Int?,
    val cast: String?,
    val plot: String?,
    val genre: String?,
    val trailer: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
)

/**
 * TMDB look-ups for the detail pages and the artwork fallbacks (the key is the same placeholder
 * TrailerFetcher uses; every failure yields null, so the pages keep the server's data). A title is
 * found by its TMDB id, else its IMDb id (/find), else a search by title and year picked by
 * TitleMatcher. Answers are kept in memory for the process and on disk (cacheDir/tmdb, 3 days).
 */
object TmdbRepository {
    private const val API = "https://api.themoviedb.org/3"
    private const val API_KEY = "YOUR_TMDB_API_KEY"
    private const val IMAGES = "https://image.tmdb.org/t/p/"
    private const val DISK_MAX_AGE_MS = 3L * 24 * 60 * 60 * 1000

    /** Details JSON by query key; a JSONObject.NULL marks a title TMDB does not know (or a failed look-up). */
    private val memory = HashMap<String, Any>()

    /** At most two TMDB requests at a time (the shelves may ask for many posters at once). */
    private val permits = Semaphore(2)

    /** The TMDB details of query, or null. context gives the disk cache; without it only memory is used. */
    suspend fun fetch(context: Context?, query: MediaQuery): TmdbDetails? {
        val json = details(context, query) ?: return null
        return runCatching { parse(json, query.series) }.getOrNull()
    }

    /**
     * The still image of each episode of the given seasons of a series ("season:episode" to its
     * address), for the episode rows whose server gives no thumbnail.
     */
    suspend fun episodeStills(query: MediaQuery, seasons: Collection<Int>): Map<String, String> {
        val tvId = details(null, query)?.optString("id")?.takeIf { it.isNotBlank() } ?: return emptyMap()
        val stills = LinkedHashMap<String, String>()
        for (season in seasons) {
            val json = get("$API/tv/$tvId/season/$season?api_key=$API_KEY&language=pt-BR") ?: continue
            val episodes = json.optJSONArray("episodes") ?: continue
            for (i in 0 until episodes.length()) {
                val episode = episodes.optJSONObject(i) ?: continue
                image("w300", episode.optString("still_path"))?.let { stills["$season:" + episode.optInt("episode_number")] = it }
            }
        }
        return stills
    }

    private suspend fun details(context: Context?, query: MediaQuery): JSONObject? {
        val key = cacheKey(query)
        synchronized(memory) { memory[key] }?.let { return it as? JSONObject }
        val file = context?.let { File(File(it.cacheDir, "tmdb"), Integer.toHexString(key.hashCode()) + ".json") }
        val cached = file?.takeIf { it.isFile && System.currentTimeMillis() - it.lastModified() < DISK_MAX_AGE_MS }
            ?.let { runCatching { JSONObject(it.readText()) }.getOrNull() }
        val json = cached ?: findId(query)?.let { id ->
            get("$API/${kind(query)}/$id?api_key=$API_KEY&language=pt-BR&append_to_response=credits,videos")
        }
        if (json != null && cached == null && file != null) {
            runCatching {
                file.parentFile?.mkdirs()
                file.writeText(json.toString())
            }
        }
        synchronized(memory) { memory[key] = json ?: JSONObject.NULL }
        return json
    }

    private suspend fun findId(query: MediaQuery): String? {
        query.tmdb?.takeIf { it.all(Char::isDigit) }?.let { return it }
        query.imdb?.let { imdb ->
            val found = get("$API/find/$imdb?api_key=$API_KEY&external_source=imdb_id")
            val results = found?.optJSONArray(if (query.series) "tv_results" else "movie_results")
            results?.optJSONObject(0)?.optInt("id")?.takeIf { it > 0 }?.let { return it.toString() }
        }
        val title = query.title.takeIf { it.isNotBlank() } ?: return null
        val url = "$API/search/${kind(query)}?api_key=$API_KEY&language=pt-BR&query=" + URLEncoder.encode(title, "UTF-8")
        val body = request(url) ?: return null
        val id = if (query.series) {
            TitleMatcher.findBestMatch(body, title, query.year, "name", "original_name", "first_air_date")
        } else {
            TitleMatcher.findBestMatch(body, title, query.year, "title", "original_title", "release_date")
        }
        return id?.toString()
    }

    private fun parse(json: JSONObject, series: Boolean): TmdbDetails {
        val date = json.optString(if (series) "first_air_date" else "release_date")
        val vote = json.optDouble("vote_average", 0.0)
        val runtime = if (series) json.optJSONArray("episode_run_time")?.optInt(0) else json.optInt("runtime")
        val cast = json.optJSONObject("credits")?.optJSONArray("cast")?.let { people ->
            (0 until minOf(5, people.length())).mapNotNull { people.optJSONObject(it)?.optString("name")?.takeIf(String::isNotBlank) }
        }
        return TmdbDetails(
            tmdbId = json.optString("id"),
            year = date.take(4).takeIf { it.length == 4 },
            rating = if (vote > 0) String.format(Locale.US, "%.1f", vote) else null,
            runtimeMinutes = runtime?.takeIf { it > 0 },
            cast = cast?.takeIf { it.isNotEmpty() }?.joinToString(", "),
            plot = json.optString("overview").trim().takeIf { it.isNotEmpty() },
            genre = json.optJSONArray("genres")?.let { genres ->
                (0 until genres.length()).mapNotNull { genres.optJSONObject(it)?.optString("name")?.takeIf(String::isNotBlank) }
            }?.takeIf { it.isNotEmpty() }?.joinToString(", "),
            trailer = trailer(json.optJSONObject("videos")?.optJSONArray("results")),
            posterUrl = image("w342", json.optString("poster_path")),
            backdropUrl = image("w1280", json.optString("backdrop_path")),
        )
    }

    /** The best YouTube trailer or teaser of a videos list, ranked as TrailerFetcher.trailerPriority ranks them. */
    private fun trailer(videos: JSONArray?): String? {
        videos ?: return null
        return (0 until videos.length()).mapNotNull { i ->
            val video = videos.optJSONObject(i) ?: return@mapNotNull null
            val type = video.optString("type")
            if (video.optString("site") != "YouTube" || (type != "Trailer" && type != "Teaser")) return@mapNotNull null
            Pair(type + "|" + video.optString("name"), video.optString("key"))
        }.minByOrNull { TrailerFetcher.trailerPriority(it) }?.second?.takeIf { it.isNotBlank() }
    }

    private fun image(size: String, path: String?): String? =
        path?.takeIf { it.startsWith("/") }?.let { IMAGES + size + it }

    private fun kind(query: MediaQuery) = if (query.series) "tv" else "movie"

    private fun cacheKey(query: MediaQuery) =
        kind(query) + ":" + (query.tmdb ?: query.imdb ?: (TitleMatcher.normalizeTitle(query.title) + "|" + query.year.orEmpty()))

    private suspend fun get(url: String): JSONObject? = request(url)?.let { runCatching { JSONObject(it) }.getOrNull() }

    private suspend fun request(url: String): String? = permits.withPermit {
        withContext(Dispatchers.IO) { TrailerCache.fetchUrl(url) }
    }
}

/**
 * The TMDB details of a title, looked up once ready is true (the server's details have settled,
 * so the query carries the ids they gave); null until then and when TMDB has nothing.
 */
@Composable
fun rememberMetadata(query: MediaQuery, ready: Boolean): TmdbDetails? {
    val context = LocalContext.current.applicationContext
    val details = remember(query) { mutableStateOf<TmdbDetails?>(null) }
    LaunchedEffect(query, ready) {
        if (ready) details.value = TmdbRepository.fetch(context, query)
    }
    return details.value
}

/** The image a card shows; markFailed reports that it could not be loaded. */
class Artwork(val url: String?, private val onFailed: () -> Unit) {
    fun markFailed() = onFailed()
}

/**
 * The image of a card: the server's imageUrl while it works; when it is missing or fails to load,
 * the TMDB poster (Shelf) or backdrop (Backdrop) of query.
 */
@Composable
fun rememberArtwork(imageUrl: String?, query: MediaQuery, style: ArtworkStyle): Artwork {
    val context = LocalContext.current.applicationContext
    val serverUrl = imageUrl?.takeIf { it.isNotBlank() }
    val serverFailed = remember(serverUrl) { mutableStateOf(false) }
    val fallback = remember(query, style) { mutableStateOf<String?>(null) }
    val useFallback = serverUrl == null || serverFailed.value
    LaunchedEffect(query, style, useFallback) {
        if (useFallback && fallback.value == null) {
            val details = TmdbRepository.fetch(context, query)
            fallback.value = if (style == ArtworkStyle.Shelf) details?.posterUrl else details?.backdropUrl
        }
    }
    val url = if (useFallback) fallback.value else serverUrl
    return remember(url, serverUrl) { Artwork(url) { if (url == serverUrl) serverFailed.value = true } }
}

/**
 * The trailers of a film (TrailerFetcher mode 5: the server's youtube_trailer first, then TMDB's
 * pt-BR trailers and up to three en-US ones), one option each.
 */
@Suppress("UNCHECKED_CAST")
suspend fun buildPlayOptions(movie: VodItem, info: VodInfo?): List<PlayOption> {
    val keys = try {
        withContext(Dispatchers.IO, TrailerFetcher(info, movie.name, "movie:" + movie.id, null, 5) as suspend CoroutineScope.() -> Any?) as List<String>
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("SynapseApp", "trailers de ${movie.name}: ${e.message}")
        emptyList()
    }
    return keys.mapIndexed { i, key -> PlayOption(if (keys.size == 1) "Trailer" else "Trailer " + (i + 1), key) }
}
