package unnamed

import org.json.JSONObject

/**
 * The "Populares" row of the home as last saved (prefs "home_popular:<sessionId>"): when it was
 * updated (epoch ms) and its titles.
 */
data class HomeSnapshot(
    @JvmField val updated: Long = 0,
    @JvmField val items: List<ChannelItem> = emptyList(),
)

/**
 * A popular title of the home: the server's id and name, poster, whether it is a series, year,
 * TMDB and IMDb ids, file extension (films) and backdrop.
 */
data class ChannelItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val image: String?,
    @JvmField val series: Boolean,
    @JvmField val year: String?,
    @JvmField val tmdb: String?,
    @JvmField val imdb: String?,
    @JvmField val ext: String?,
    @JvmField val backdrop: String?,
)

object PopularStore {
    /** The text under key, or null when it is missing, blank or the word "null". */
    @JvmStatic
    fun optText(json: JSONObject, key: String): String? =
        json.optString(key).trim().takeUnless { it.isEmpty() || it == "null" }
}
