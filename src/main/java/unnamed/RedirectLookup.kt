package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withPermit

/**
 * CachePreloader's lookup of where [channel]'s address leads, run in RedirectProber.scope: at most
 * two probes at a time (RedirectProber.probeLimiter). Prefetches of the same address share it
 * through RedirectProber.lastSeen until it ends; then the entry goes, so a later prefetch asks again
 * (a found destination stays in RedirectProber.redirectCache). [completion] is the suspend-lambda
 * slot of the call form; the call sites pass null.
 */
class RedirectLookup(
    private val channel: ChannelEntry,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? =
        try {
            RedirectProber.probeLimiter.withPermit { RedirectProber.probeDestination(channel, false) }
        } finally {
            synchronized(RedirectProber.lastSeen) { RedirectProber.lastSeen.remove(channel.url) }
        }
}
