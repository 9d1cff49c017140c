package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * What the hero banner and the detail header show of a film or series: its id, the kind label
 * ("FILME" / "SÉRIE"), the title without its "(yyyy)", the wide image, the meta line parts (year,
 * "★ 7.5", "1 h 45 min"), plot, cast, and the query that finds artwork and metadata for it.
 */
data class MediaCardData(
    val id: String,
    val kind: String,
    val title: String,
    val backdropUrl: String?,
    val meta: List<String>,
    val plot: String?,
    val cast: String?,
    val query: MediaQuery,
)

/**
 * How a title is looked up outside the IPTV server (TMDB): its clean title and year, film or
 * series, and the TMDB / IMDb ids when the server gave them. Screens remember artwork and metadata
 * by it, so equal queries share one look-up.
 */
data class MediaQuery(
    val title: String,
    val year: String?,
    val series: Boolean,
    val tmdb: String?,
    val imdb: String?,
)

/** The card that has focus in the category rows, and the category it sits in; the hero shows it. */
data class FocusedItem(val item: Any, val categoryId: String)

/** A trailer of a film as the trailer dialog lists it: its label and the YouTube video key. */
data class PlayOption(val label: String, val videoKey: String)

/**
 * Where a series was left: the season and episode id of its latest episode in the watch history,
 * with the position and the duration (ms) saved for it.
 */
data class ResumePoint(val season: Int, val episodeId: String, val positionMs: Long, val durationMs: Long) {
    /** Watched to the end. */
    val finished: Boolean get() = durationMs in 1..positionMs

    /** How much is watched, 0..1. */
    fun fraction(): Float = if (durationMs <= 0) 0f else (positionMs.toFloat() / durationMs).coerceIn(0f, 1f)
}

/** A film found similar to another one (HomeViewModel.findSimilarTitles), with the name of the category it came from. */
data class Recommendation(val item: VodItem, val categoryName: String)

/** The favourite channel ids at one moment; a new value after every change, so screens can key on it. */
data class FavoriteIds(val ids: Set<String>)

/**
 * The favourites (prefs "favorites") as the screens read them. Reading current() inside a
 * composable subscribes it to the favourites, like any snapshot state.
 */
class FavoriteStore(private val favorites: SnapshotStateList<String>) {
    fun current(): FavoriteIds = FavoriteIds(favorites.toSet())
}

/** Which image of a title a card shows: the 2:3 poster of the shelves, or the wide backdrop of the hero and detail pages. */
enum class ArtworkStyle { Shelf, Backdrop }
