package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException

/**
 * What the player looks up about the film or episode it plays: the series' episodes (for the
 * previous and next episode) and the intro and credits times. EpisodeInfoAction hands these to
 * the player as its suspend lambdas.
 */

/**
 * The details and episodes of a series: those the detail page already loaded, else from the
 * server (then kept for the detail page and for the intro lookup). Failures are thrown.
 */
suspend fun loadSeriesInfo(viewModel: HomeViewModel, session: Repository, seriesId: String): SeriesInfo {
    ((viewModel.detailLoads[seriesId] as? UiState.Loaded<*>)?.value as? SeriesInfo)?.let { return it }
    val info = session.getSeriesInfo(seriesId)
    viewModel.detailLoads[seriesId] = UiState.Loaded(info)
    MediaIdLookup.storeCache(session, seriesId, info)
    return info
}

/** Every episode of a series in watching order: seasons ascending, episodes by number. */
@Suppress("UNCHECKED_CAST")
fun episodesInOrder(info: SeriesInfo): List<Episode> =
    (info.episodes.entries as Set<Map.Entry<Int, List<Episode>>>)
        .sortedBy { it.key }
        .flatMap { season -> season.value.sortedBy { it.number } }

/** The episode of the series that availability plays, or null when it is a film or not found. */
fun findEpisode(info: SeriesInfo, availability: ChannelAvailability): Episode? {
    val episodeId = availability.epg.episode?.episodeId ?: return null
    return episodesInOrder(info).firstOrNull { it.id == episodeId }
}

/**
 * The playback of the episode step places away (-1 the previous, 1 the next) from the one
 * availability plays, from where the watch history left it. Null when there is none (or when it
 * is a film or an M3U list); a failure to load the series is thrown, so the caller can try again.
 */
suspend fun findEpisodeNeighbour(home: Home, availability: ChannelAvailability, step: Int): ChannelSettings? {
    val media = availability.epg
    val current = media.episode ?: return null
    val viewModel = home.state
    val session = viewModel.account ?: return null
    val episodes = episodesInOrder(loadSeriesInfo(viewModel, session, media.id))
    val index = episodes.indexOfFirst { it.id == current.episodeId }
    if (index < 0) return null
    val episode = episodes.getOrNull(index + step) ?: return null
    val next = MediaItem(media.id, media.name, media.poster, episode.extension, ProgramInfo(episode.season, episode.id))
    // An episode left half-watched starts where it stopped.
    val saved = viewModel.watchHistory?.progressByKey()?.get(next.resumeKey())
    val position = if (saved != null && saved.media.episode?.episodeId == episode.id && !saved.finished) saved.positionMs else 0L
    val url = session.episodeUrl(episode.id, episode.extension)
    return ChannelSettings(false, ChannelAvailability(next, position), listOf(ChannelEntry(media.name, url, media.poster)), 0)
}

/**
 * Intro and credits of the episode availability plays, from TheIntroDB (by the series' TMDB or
 * IMDb id) and, for the intro alone, by IMDb id. Null for a film, an M3U list, or when nothing is
 * known; never throws for a failed service.
 */
suspend fun loadSkipSegments(home: Home, availability: ChannelAvailability): Segments? {
    val media = availability.epg
    val programInfo = media.episode ?: return null
    val viewModel = home.state
    val session = viewModel.account ?: return null
    return try {
        val episode = findEpisode(loadSeriesInfo(viewModel, session, media.id), availability) ?: return null
        val segments = openSeries(session, media.id, media.name, programInfo.seasonId, episode.number)
        if (segments?.introStart != null) return segments
        val imdb = MediaIdLookup.seriesCache[MediaIdLookup.cacheKey(session, media.id)]?.second
        val intro = IntroDbLookupSuspend(0, programInfo.seasonId, episode.number, imdb) as IntroTimestamps?
            ?: return segments
        Segments(intro.start, intro.end, segments?.creditsStart, false, segments?.postCredits, segments?.noCredits ?: false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("SynapsePlayer", "abertura: ${e.javaClass.simpleName}: ${e.message}")
        null
    }
}
