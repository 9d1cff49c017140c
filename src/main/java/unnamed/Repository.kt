package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

/**
 * The Xtream session of the signed-in account: the server address and the credentials, and the
 * addresses built from them. server, user and pass are taken as typed; the server is normalized as
 * the login does (trimmed, no trailing '/', http:// when no scheme) and the credentials are trimmed,
 * so the addresses built here match the channel URLs of the login.
 */
class Repository(server: String, user: String, pass: String) {
    val baseUrl: String = PlaylistUtils.normalizeServerUrl(server)
    val username: String = user.trim()
    val password: String = pass.trim()

    /** player_api.php of this account with the action (left out when null) and the given parameters. */
    fun apiUrl(action: String?, vararg params: Pair<String, String>): String =
        buildUrl(PlaylistUtils.buildPlayerApiUrl(baseUrl, username, password, action), *params)

    /** url with each pair appended, in order, as an encoded query parameter. */
    fun buildUrl(url: String, vararg params: Pair<String, String>): String {
        val builder = url.toHttpUrl().newBuilder()
        for ((name, value) in params) {
            builder.addQueryParameter(name, value)
        }
        return builder.build().toString()
    }

    /** Names this account in per-account preference keys ("home_popular:<id>", "watch_history:<id>"). */
    fun sessionId(): String = "$baseUrl|$username"

    /** An image address as the server sends it, trimmed; null when blank or "null". */
    fun imageUrl(url: String?): String? = url?.trim()?.takeUnless { it.isEmpty() || it == "null" }

    /** backdrop_path, which servers send as one address or as an array of them: the first usable one. */
    fun backdropUrl(value: Any?): String? = when (value) {
        is JSONArray -> (0 until value.length()).firstNotNullOfOrNull { imageUrl(value.optString(it)) }
        is String -> imageUrl(value)
        else -> null
    }

    /** The address of a film's file (get_vod_streams stream_id), mp4 when the server gives no extension. */
    fun movieUrl(id: String, ext: String?): String = "$baseUrl/movie/${encode(username)}/${encode(password)}/$id.${ext ?: "mp4"}"

    /** The address of an episode's file (get_series_info episode id), mp4 when the server gives no extension. */
    fun episodeUrl(id: String, ext: String?): String = "$baseUrl/series/${encode(username)}/${encode(password)}/$id.${ext ?: "mp4"}"

    /** The film categories (get_vod_categories). */
    suspend fun getMovieCategories(): List<NamedLink> = categories(requestArray("get_vod_categories"))

    /** The series categories (get_series_categories). */
    suspend fun getSeriesCategories(): List<NamedLink> = categories(requestArray("get_series_categories"))

    /** The films of one category (get_vod_streams&category_id=), or of the whole server with null, in the server's order. */
    suspend fun getMovies(categoryId: String?): List<VodItem> =
        vodItems(objects(requestArray("get_vod_streams", *listOfNotNull(categoryId?.let { "category_id" to it }).toTypedArray())))

    /** The films for the home's film strip: every film of the server (get_vod_streams), newest first ("added"). */
    suspend fun getFeatured(): List<VodItem> =
        vodItems(objects(requestArray("get_vod_streams")).sortedByDescending { it.optString("added").trim().toLongOrNull() ?: 0L })

    private fun vodItems(items: List<JSONObject>): List<VodItem> = items.mapNotNull { item ->
        val id = text(item, "stream_id") ?: return@mapNotNull null
        VodItem(
            id, item.optString("name").trim(), imageUrl(item.optString("stream_icon")),
            text(item, "container_extension"), text(item, "rating"), text(item, "year"),
            text(item, "tmdb", "tmdb_id")?.takeIf { it.all(Char::isDigit) },
            text(item, "imdb", "imdb_id")?.takeIf { Regex("tt\\d{5,}").matches(it) },
        )
    }

    /** The series of one category (get_series&category_id=), or of the whole server with null, in the server's order. */
    suspend fun getSeries(categoryId: String?): List<SeriesItem> =
        objects(requestArray("get_series", *listOfNotNull(categoryId?.let { "category_id" to it }).toTypedArray())).mapNotNull { item ->
            val id = text(item, "series_id") ?: return@mapNotNull null
            SeriesItem(
                id, item.optString("name").trim(), imageUrl(item.optString("cover")), text(item, "rating"),
                text(item, "year", "releaseDate", "release_date")?.take(4), text(item, "genre"), text(item, "plot"),
                text(item, "cast"), backdropUrl(item.opt("backdrop_path")),
                text(item, "imdb", "imdb_id")?.takeIf { Regex("tt\\d{5,}").matches(it) },
            )
        }

    /** A film's details (get_vod_info), read by ContentInfoLoader on the IO dispatcher. */
    suspend fun getVodInfo(id: String): VodInfo =
        withContext(Dispatchers.IO, ContentInfoLoader(this, id, null, 1) as suspend CoroutineScope.() -> Any?) as VodInfo

    /** A series' details and episodes by season (get_series_info), read by ContentInfoLoader on the IO dispatcher. */
    suspend fun getSeriesInfo(id: String): SeriesInfo =
        withContext(Dispatchers.IO, ContentInfoLoader(this, id, null, 0) as suspend CoroutineScope.() -> Any?) as SeriesInfo

    /** GET player_api.php with action and params on the IO dispatcher, answered with a JSON array. */
    private suspend fun requestArray(action: String, vararg params: Pair<String, String>): JSONArray =
        withContext(Dispatchers.IO) {
            val body = try {
                PlaylistUtils.httpClient.newCall(PlaylistUtils.buildRequest(apiUrl(action, *params))).execute().use { response ->
                    if (!response.isSuccessful) throw ServerException("O servidor não respondeu (erro ${response.code}).")
                    response.body?.string().orEmpty()
                }
            } catch (e: IOException) {
                throw ServerException("Não consegui falar com o servidor. Confira a internet.")
            }
            runCatching { JSONArray(body) }.getOrNull()
                ?: throw ServerException("O servidor enviou uma resposta que o catálogo não conseguiu ler.")
        }

    private fun objects(array: JSONArray): List<JSONObject> = (0 until array.length()).mapNotNull { array.optJSONObject(it) }

    /** [{category_id, category_name}] as categories; entries without an id are left out. */
    private fun categories(array: JSONArray): List<NamedLink> =
        objects(array).mapNotNull { item -> text(item, "category_id")?.let { NamedLink(it, item.optString("category_name").trim()) } }

    /** The first of keys whose trimmed value is not empty, "null" or "0" (the rule of ContentInfoLoader). */
    private fun text(item: JSONObject, vararg keys: String): String? =
        keys.firstNotNullOfOrNull { key -> item.optString(key).trim().takeUnless { it.isEmpty() || it == "null" || it == "0" } }

    companion object {
        /**
         * Encodes a user name or password for a stream path. URLEncoder writes a space as '+', which a
         * path does not decode, so it becomes %20; a real '+' is already %2B.
         */
        @JvmStatic
        fun encode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
    }
}
