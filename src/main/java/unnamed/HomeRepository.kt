package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.json.JSONArray
import org.json.JSONObject

/**
 * The watch history of one account ("Continuar assistindo", resume positions, clearing progress),
 * kept in the "synapse" preferences under "watch_history:<sessionId>" as a JSON array, newest
 * first, one entry per film and one per series (its latest episode):
 * [{id, name, poster, ext, season, episode, position, duration}] (season/episode only for series).
 * HomeViewModel exposes it as watchHistory; the Java screens call the class HomeRepository.
 */
class HomeRepository(private val prefs: SharedPreferences, private val session: Repository) {
    private val key = "watch_history:" + session.sessionId()

    /** The entries, newest first. */
    val progressList: MutableState<List<ResumeEntry>> = mutableStateOf(load())

    /** The entries by MediaItem.resumeKey(): "movie:<id>", "series:<id>". */
    fun progressByKey(): Map<String, ResumeEntry> = progressList.value.associateBy { it.media.resumeKey() }

    /** The playback that continues entry: its film or episode from the saved position. */
    fun resume(entry: ResumeEntry): ChannelSettings {
        val media = entry.media
        val episode = media.episode
        val url = if (episode == null) session.movieUrl(media.id, media.ext) else session.episodeUrl(episode.episodeId, media.ext)
        return ChannelSettings(false, ChannelAvailability(media, entry.positionMs), listOf(ChannelEntry(media.name, url, media.poster)), 0)
    }

    /** The playback of the history entry of the film or series id (of that episode when episodeId is given). */
    fun findChannel(id: String, episodeId: String?): ChannelSettings =
        resume(progressList.value.first { it.media.id == id && (episodeId == null || it.media.episode?.episodeId == episodeId) })

    /** Forgets the progress of a film. */
    fun removeMovie(movie: VodItem) = remove("movie:" + movie.id)

    /** Forgets the progress of a series. */
    fun removeSeries(series: SeriesItem) = remove("series:" + series.id)

    /**
     * Records how far a film or episode was watched (the player calls it while it plays and when it
     * closes). The title moves to the front and replaces its earlier entry, so a series keeps only
     * its latest episode. A position at the duration marks the title as watched to the end.
     */
    fun save(media: MediaItem, positionMs: Long, durationMs: Long) {
        if (durationMs <= 0L) return
        val position = positionMs.coerceIn(0L, durationMs)
        val key = media.resumeKey()
        val others = progressList.value.filterNot { it.media.resumeKey() == key }
        // The first seconds of a title that is not in the history yet do not make it "Continuar".
        if (position < MIN_POSITION_MS && others.size == progressList.value.size) return
        progressList.value = (listOf(ResumeEntry(media, position, durationMs)) + others).take(MAX_ENTRIES)
        save()
    }

    private fun remove(resumeKey: String) {
        progressList.value = progressList.value.filterNot { it.media.resumeKey() == resumeKey }
        save()
    }

    private fun load(): List<ResumeEntry> = runCatching {
        val array = JSONArray(prefs.getString(key, "[]") ?: "[]")
        (0 until array.length()).mapNotNull { i ->
            val item = array.optJSONObject(i) ?: return@mapNotNull null
            val episodeId = PopularStore.optText(item, "episode")
            val media = MediaItem(
                item.optString("id"), item.optString("name"), PopularStore.optText(item, "poster"),
                PopularStore.optText(item, "ext"), episodeId?.let { ProgramInfo(item.optInt("season"), it) },
            )
            ResumeEntry(media, item.optLong("position"), item.optLong("duration"))
        }
    }.getOrDefault(emptyList())

    private fun save() {
        val array = JSONArray()
        progressList.value.forEach { entry ->
            val media = entry.media
            array.put(JSONObject().put("id", media.id).put("name", media.name).put("poster", media.poster).put("ext", media.ext)
                .put("season", media.episode?.seasonId).put("episode", media.episode?.episodeId)
                .put("position", entry.positionMs).put("duration", entry.durationMs))
        }
        prefs.edit().putString(key, array.toString()).apply()
    }

    private companion object {
        /** Below this position a title is not added to the history. */
        const val MIN_POSITION_MS = 10_000L

        /** The history keeps the newest titles only. */
        const val MAX_ENTRIES = 60
    }
}

/** A film or episode watched part of the way: where it stopped and how long it is (ms). */
data class ResumeEntry(@JvmField val media: MediaItem, @JvmField val positionMs: Long, @JvmField val durationMs: Long) {
    /** Watched to the end (position at or past the duration). */
    val finished: Boolean get() = positionMs >= durationMs

    /** How much is watched, 0..1 (MovieScreensKt calls it fraction()). */
    fun progress(): Float = if (durationMs <= 0) 0f else (positionMs.toFloat() / durationMs).coerceIn(0f, 1f)
}
