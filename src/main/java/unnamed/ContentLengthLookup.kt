package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads up to count bytes of [url] from a position with an HTTP Range request, with [channel]'s
 * User-Agent and Referer, for PrefetchEstimator to read the box headers of a video. Null when the
 * request fails or the server answers with another range. [completion] is the suspend-lambda slot
 * of the call form; the call sites pass null.
 */
class ContentLengthLookup(
    private val channel: ChannelEntry,
    private val url: String,
    completion: Continuation<*>?,
) : suspend (Long, Int) -> ByteArray? {

    override suspend fun invoke(position: Long, count: Int): ByteArray? = withContext(Dispatchers.IO) {
        val builder = PlaylistUtils.buildRequest(url).newBuilder()
            .header("User-Agent", channel.userAgent ?: "SynapseTV/2.0 (Linux; Android TV)")
            .header("Range", "bytes=$position-${position + count - 1}")
        channel.referer?.let { builder.header("Referer", it) }
        try {
            PlaylistUtils.httpClient.newCall(builder.build()).execute().use { response ->
                // 206 must carry the asked range; a plain 200 carries the whole file, which only
                // serves a read from its start.
                val ranged = response.code == 206 && response.header("Content-Range")?.startsWith("bytes $position-") == true
                if (!ranged && !(response.code == 200 && position == 0L)) return@use null
                val source = response.body?.source() ?: return@use null
                source.request(count.toLong())
                source.readByteArray(minOf(count.toLong(), source.buffer.size))
            }
        } catch (e: IOException) {
            null
        }
    }
}
