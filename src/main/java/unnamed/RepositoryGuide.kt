package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The programme guide of one Xtream stream, for StreamRepository's two caches. The request is
 * TrailerFetcher mode 6 (GET with stream_id and an optional limit) on the IO dispatcher; the answer
 * is parsed by ChannelCacheTask case 3 away from the main thread. Programmes that ended before now
 * are dropped.
 */

/** How many programmes the short guide asks for: the one on air and the next ones. */
private const val SHORT_GUIDE_LIMIT = 4

/** The short guide (get_short_epg): what is on now and next, for the info card and the channel rows. */
suspend fun Repository.fetchRecentStreams(streamId: String, now: Long): List<EpgProgram> =
    fetchGuide(apiUrl("get_short_epg"), streamId, SHORT_GUIDE_LIMIT, now)

/** The full guide (get_simple_data_table), for the programme list of the player. */
suspend fun Repository.fetchExtendedStreams(streamId: String, now: Long): List<EpgProgram> =
    fetchGuide(apiUrl("get_simple_data_table"), streamId, null, now)

@Suppress("UNCHECKED_CAST")
private suspend fun Repository.fetchGuide(url: String, streamId: String, limit: Int?, now: Long): List<EpgProgram> {
    val json = withContext(Dispatchers.IO, TrailerFetcher(limit, this, url, streamId, null, 6) as suspend CoroutineScope.() -> Any?) as String
    val programs = withContext(Dispatchers.Default, ChannelCacheTask(this, json, null, 3) as suspend CoroutineScope.() -> Any?) as List<EpgProgram>
    return programs.filter { it.end > now }
}
