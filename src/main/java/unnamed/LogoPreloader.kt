/*
 * Warms the logo cache for a channel list, current channel and its neighbours first. For each
 * channel it tries the candidate URLs in order and stops at the first one that is bundled, already
 * cached or freshly fetched. Each channel therefore adds to exactly one of the four logged totals.
 */
package unnamed

import android.content.Context
import android.util.Log
import coil.Coil
import kotlinx.coroutines.Deferred
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class LogoPreloader(
    private val context: Context,
    private val items: List<ChannelEntry>,
    private val current: ChannelEntry?,
    private val load: Deferred<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val imageLoader = Coil.imageLoader(context)
        var index = items.indexOf(current)
        // A null or unlisted current channel falls back to index 0. For example, current at index
        // 1 gives start -2, which is clamped to 0, so the window is items 0 to 11.
        if (index < 0) index = 0
        var start = index - 3
        if (start < 0) start = 0
        // Canal atual primeiro, depois até 12 canais a partir de três antes dele, depois o resto da lista
        val queue = (sequenceOf(current) + items.asSequence().drop(start).take(12) + items.asSequence())
            .filterNotNull()
            .distinct()

        // Holds each URL's outcome across all channels: false skips a URL that already failed, and
        // true skips the cache check.
        val checked = HashMap<String, Boolean>()
        val unavailable = ArrayList<String>(12)
        var stored = 0
        var cached = 0
        var bundled = 0
        var skipped = 0

        for (channel in queue) {
            var found = false
            for (url in ChannelLogos.candidateLogoUrls(channel)) {
                if (url.startsWith("file:")) {
                    bundled++
                    found = true
                    break
                }

                val known = checked[url]
                if (known == false) continue

                if (known != true && !LogoLoader.hasCachedLogo(context, url)) {
                    // No fetch starts until load completes.
                    load.await()
                    withTimeoutOrNull(4000L, LogoFetchTask(imageLoader, context, url, 2))
                    // Success is judged by the cache afterwards, so a fetch that hits the timeout
                    // still counts if the logo got cached.
                    val ok = LogoLoader.hasCachedLogo(context, url)
                    checked[url] = ok
                    if (ok) {
                        ChannelLogos.logoCache.remove(url)
                        stored++
                        found = true
                    }
                    // The pause follows every fetch attempt, whether it succeeded or not.
                    delay(120L)
                    if (found) break
                    continue
                }

                checked[url] = true
                cached++
                found = true
                break
            }
            if (!found) {
                // Every miss is counted, but only the first 12 names, each cut to 80 characters,
                // are logged.
                skipped++
                if (unavailable.size < 12) unavailable.add(channel.name.take(80))
            }
        }
        Log.i("SynapseLogos", "pré-carga: $stored gravados, $cached reutilizados, $bundled do APK, $skipped sem imagem")
        if (unavailable.isNotEmpty()) Log.i("SynapseLogos", "logos indisponíveis: ${unavailable.joinToString(" | ")}")
    }
}
