/*
 * Asks the server where a channel URL redirects to and remembers the answer in an LRU cache keyed
 * by that URL. It uses a client that does not follow redirects and requests only the first byte.
 * OkHttp's asynchronous enqueue is wrapped in a cancellable coroutine, so cancelling the caller
 * also cancels the HTTP call. The value passed back comes from RedirectCallback. Only a
 * destination that differs from the original URL is cached and returned. Network IOExceptions
 * yield null.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Semaphore

object RedirectProber {

    /**
     * Holds at most 96 entries and evicts the least recently used one. Each entry keeps the
     * destination and the monotonic elapsedRealtime at which it was found.
     */
    @JvmField
    val redirectCache = LruCache<String, RedirectEntry>(96)
    val lastSeen = HashMap<String, Deferred<String?>>()

    val probeLimiter = Semaphore(2)

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and Dispatchers.IO suits
     * blocking network work.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Cliente que não segue redirecionamentos, para ler o destino. */
    val httpClient: OkHttpClient = PlaylistUtils.httpClient.newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(4, TimeUnit.SECONDS)
        .readTimeout(4, TimeUnit.SECONDS)
        .callTimeout(5, TimeUnit.SECONDS)
        .build()

    /**
     * Descobre o destino real (redirecionamento) da fonte e o guarda no cache,
     * para evitar o redirect na próxima abertura da mesma fonte.
     * Retorna null se não houver outro destino ou em caso de erro.
     */
    suspend fun probeDestination(channel: ChannelEntry, isLive: Boolean): String? {
        // Monotonic start time, used only to log how long discovery took.
        val started = SystemClock.elapsedRealtime()
        // Only IOException is caught here, so other exceptions, including coroutine cancellation,
        // still propagate to the caller.
        val destination = try {
            val builder = Request.Builder()
            builder.url(channel.url)
            builder.header("User-Agent", channel.userAgent ?: "SynapseTV/2.0 (Linux; Android TV)")
            val referer = channel.referer
            if (referer != null) {
                builder.header("Referer", referer)
            }
            // Requesting the single byte 0-0 keeps a non-redirect response body to one byte.
            builder.header("Range", "bytes=0-0")
            val request = builder.build()
            val call = httpClient.newCall(request)
            val url = channel.url
            // If the coroutine is cancelled while waiting, the pending OkHttp call is cancelled
            // too.
            suspendCancellableCoroutine<String?> { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(RedirectCallback(continuation, url))
            }
        } catch (error: IOException) { // erro de rede: ignora em silêncio
            return null
        }
        // A null result, or a redirect back to the same URL, is not cached and gives null.
        if (destination != null && destination != channel.url) {
            redirectCache.put(channel.url, RedirectEntry(destination, SystemClock.elapsedRealtime()))
            val elapsed = SystemClock.elapsedRealtime() - started
            Log.i(
                "SynapsePlayer",
                "destino descoberto antes em $elapsed ms (" +
                    "${if (isLive) "ao vivo" else "vídeo"})"
            )
            return destination
        }
        return null
    }
}
