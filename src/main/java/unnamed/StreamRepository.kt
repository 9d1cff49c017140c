/*
 * Loads a channel's programme lists through client, trying up to four distinct stream ids, and
 * caches them per channel id in two LRU caches, one for recent and one for extended lists, guarded
 * by a single mutex. Cache hits are filtered to programmes not yet ended; fresh results are
 * returned as fetched. Guide text is decoded from Base64 where it looks encoded.
 */
package unnamed

import android.util.Base64
import android.util.LruCache
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StreamRepository(
    val client: Repository
) {
    companion object {
        /**
         * Guide text as it is shown: Xtream servers send programme titles and descriptions in
         * Base64, others in plain text; either way the readable text comes back, trimmed.
         */
        @JvmStatic
        fun cleanText(input: String): String = decodeIfBase64(input)

        fun decodeIfBase64(input: String): String {
            val trimmed = input.trim()
            if (trimmed.isEmpty()) return ""
            val base64 = Pattern.compile("^[A-Za-z0-9+/=\\s]+$")
            // Text with other characters, such as "Match: 2-1", is returned as is.
            if (!base64.matcher(trimmed).matches()) return trimmed
            return try {
                val decoded = String(Base64.decode(trimmed, 0), Charsets.UTF_8).trim()
                if (decoded.isEmpty()) return trimmed
                val badCharCount = decoded.count { character ->
                    character == '\uFFFD' || (character.code < 32 && character != '\n')
                }
                // Falls back when more than a tenth of the characters are replacement or control
                // characters other than newline: with 25 characters, 3 bad ones (3 > 2) reject the
                // decoding.
                if (badCharCount > decoded.length / 10) trimmed else decoded
            } catch (e: Throwable) {
                trimmed
            }
        }
    }

    /**
     * Sizes count entries, one per channel; each holds the fetch time in milliseconds and the
     * list.
     */
    val extendedCache = LruCache<String, Pair<Long, List<EpgProgram>>>(240)
    val recentCache = LruCache<String, Pair<Long, List<EpgProgram>>>(48)
    /**
     * The lock covers only cache access; fetches run outside it, so two callers may fetch one
     * channel at once and the later put wins.
     */
    val mutex = Mutex()

    // Tries each stream id in turn; failures are skipped, an empty list is returned
    // only when some id answered with no streams.
    suspend fun firstNonEmptyStreams(
        channel: ChannelEntry,
        fetch: suspend (String) -> List<EpgProgram>?
    ): List<EpgProgram>? {
        var sawEmpty = false
        for (streamId in streamIds(channel)) {
            // A cancelled caller stops here: runCatching below takes its cancellation for a failed id.
            coroutineContext.ensureActive()
            val streams = runCatching { fetch(streamId) }.getOrNull() ?: continue
            if (streams.isNotEmpty()) return streams
            sawEmpty = true
        }
        // Null means no id returned a list; callers then return empty without caching, whereas an
        // empty list is cached for two minutes.
        return if (sawEmpty) emptyList() else null
    }

    fun streamIds(channel: ChannelEntry): List<String> {
        // The channel's own id comes before its variants' ids; nulls and duplicates are dropped,
        // and at most four are kept.
        return sequenceOf(sequenceOf(channel), channel.variants.asSequence())
            .flatten()
            .mapNotNull(::streamId)
            .distinct()
            .take(4)
            .toList()
    }

    private fun streamId(channel: ChannelEntry): String? = channel.streamId

    suspend fun fetchStreamsShortCache(
        channel: ChannelEntry
    ): List<EpgProgram> {
        if (streamIds(channel).isEmpty()) return emptyList()
        val key = channel.id
        val timestamp = System.currentTimeMillis()
        mutex.withLock {
            val cached = recentCache.get(key)
            if (cached != null) {
                val streams = cached.second
                // A list cached 10 minutes ago is still served if non-empty (10 < 30) but
                // refetched if empty.
                val ageMinutes = if (streams.isEmpty()) 2 else 30
                if (timestamp - cached.first < TimeUnit.MINUTES.toMillis(ageMinutes.toLong())) {
                    return streams.filter { it.end > timestamp }
                }
            }
        }
        val fetched = firstNonEmptyStreams(channel) { streamId ->
            client.fetchRecentStreams(streamId, timestamp)
        } ?: return emptyList()
        mutex.withLock {
            recentCache.put(key, Pair(timestamp, fetched))
        }
        return fetched
    }

    suspend fun fetchStreamsLongCache(
        channel: ChannelEntry
    ): List<EpgProgram> {
        if (streamIds(channel).isEmpty()) return emptyList()
        val key = channel.id
        val now = System.currentTimeMillis()
        mutex.withLock {
            val cached = extendedCache.get(key)
            if (cached != null) {
                val streams = cached.second
                val stillFresh = if (streams.isEmpty()) {
                    now - cached.first < TimeUnit.MINUTES.toMillis(2)
                } else {
                    // A non-empty entry also goes stale once the end of its last programme has
                    // passed.
                    now - cached.first < TimeUnit.MINUTES.toMillis(15) && streams.last().end > now
                }
                if (stillFresh) return streams.filter { it.end > now }
            }
        }
        val fetched = firstNonEmptyStreams(channel) { streamId ->
            client.fetchExtendedStreams(streamId, now)
        } ?: return emptyList()
        mutex.withLock {
            extendedCache.put(key, Pair(now, fetched))
        }
        return fetched
    }
}
