/*
 * Copies the opening bytes of a channel's stream into one shared on-disk media cache, and only
 * when the channel address resolves to a destination on a different host. preload waits for a
 * delay, then runs prefetch on the IO dispatcher while holding a mutex, so prefetches never
 * overlap. prefetch resolves the destination from the prober's cache of known results, or from a
 * lookup shared by all callers for that URL. It then sizes the download, skips work already cached
 * and runs a CacheWriter. getCache creates the single SimpleCache lazily, and every write goes
 * into it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import java.net.URI
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import androidx.media3.common.util.Assertions
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

object CachePreloader {

    /**
     * Volatile so that the unlocked first read in getCache sees an instance fully published by
     * another thread.
     */
    @Volatile
    private var cache: SimpleCache? = null

    /**
     * Held for the whole of each prefetch, network time included, so later preload calls queue
     * behind it.
     */
    private val lock: Mutex = Mutex()

    /**
     * Yields null both for strings URI cannot parse and for URIs with no host part, such as a
     * relative path like "/live".
     */
    fun extractHost(url: String): String? = runCatching { URI(url).host }.getOrNull()

    /**
     * Writes the beginning of the stream behind [channelEntry] into the video cache,
     * but only when its address leads to another host.
     */
    suspend fun prefetch(context: Context, channelEntry: ChannelEntry) {
        val startMs = SystemClock.elapsedRealtime()
        // Addresses OkHttp does not accept as HTTP(S) get no redirect resolution, so they end at
        // the null check below.
        val redirectUrl: String? = if (channelEntry.url.toHttpUrlOrNull() == null) {
            null
        } else {
            // Known results are reused for six hours.
            val known = RedirectProber.redirectCache[channelEntry.url]
                ?.takeIf { SystemClock.elapsedRealtime() - it.timestamp < 21600000L }
            if (known != null) {
                known.destination
            } else {
                // Locking the map makes concurrent callers for one URL share a single Deferred
                // instead of starting two lookups; the entry stays in the map for later callers.
                val pending = synchronized(RedirectProber.lastSeen) {
                    var lookup = RedirectProber.lastSeen[channelEntry.url]
                    if (lookup == null) {
                        lookup = RedirectProber.scope.async(block = RedirectLookup(channelEntry, null))
                        RedirectProber.lastSeen[channelEntry.url] = lookup
                    }
                    lookup
                }
                // A failure of the lookup is rethrown here and reaches the catch in preload.
                pending.await()
            }
        }
        if (redirectUrl == null) {
            return
        }
        // Nothing is cached for same-host destinations or destinations without a readable host.
        if (extractHost(redirectUrl) == null || extractHost(redirectUrl) == extractHost(channelEntry.url)) {
            return
        }
        // At most 40 MiB are written.
        val length = PrefetchEstimator.estimatePrefetchBytes(
            41943040L,
            ContentLengthLookup(channelEntry, redirectUrl, null)
        ) ?: return

        // ensureActive after the possibly blocking cache creation stops a cancelled prefetch
        // before any disk or network work.
        val cache = getCache(context)
        coroutineContext.ensureActive()
        // The channel URL, not the redirect target, is the key here and in the DataSpec, so bytes
        // fetched from the destination are stored under the channel's own address.
        val key = channelEntry.url
        // Skips the download when the whole range is present, e.g. length 2,000,000 with 2,000,000
        // bytes already cached.
        val alreadyCached = synchronized(cache) {
            val cachedLength = cache.getCachedLength(key, 0L, length)
            cachedLength >= length
        }
        if (alreadyCached) {
            return
        }

        val requestProperties = HttpDataSource.RequestProperties()
        val userAgent = channelEntry.userAgent ?: "SynapseTV/2.0 (Linux; Android TV)"
        val referer = channelEntry.referer
        if (referer != null) {
            requestProperties.set(Collections.singletonMap("Referer", referer))
        }
        val cacheKeyFactory = EntryKeyFactory(22, channelEntry)
        // Five-second connect and read limits bound a stalled host; cross-protocol redirects let
        // http-to-https hops be followed.
        val upstream = DefaultHttpDataSource.Factory().setUserAgent(userAgent).setConnectTimeoutMs(5000).setReadTimeoutMs(5000).setAllowCrossProtocolRedirects(true).setDefaultRequestProperties(requestProperties.snapshot).createDataSource()
        val cacheSink = CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
        // Reads of cached spans go through FileDataSource and new bytes go through the sink, so
        // only missing parts hit the network.
        val dataSource = CacheDataSource(cache, upstream, FileDataSource(), cacheSink, 0, null, cacheKeyFactory)
        val uri = Uri.parse(redirectUrl)
        Assertions.checkStateNotNull(uri, "The uri must be set.")
        // Requests bytes 0 until length from the resolved address, keyed by the channel URL.
        val dataSpec = DataSpec(
            uri, 0L, length, channelEntry.url
        )
        val fillTask = CacheWriter(dataSource, dataSpec, null, null)
        // Suspends until the write task finishes, so the log below reports the result of this
        // write.
        coroutineScope(CacheWriteTask(dataSource, fillTask, null, 27))

        // Integer division truncates, e.g. 5,000,000 cached bytes are logged as 4882 KiB.
        Log.i(
            "SynapsePlayer", "começo do vídeo guardado: ${
                cache.getCachedBytes(channelEntry.url, 0L, length) / 1024L}" +
                    " KiB em ${SystemClock.elapsedRealtime() - startMs} ms"
        )
    }

    /**
     * Double-checked locking: the second null check inside synchronized keeps two threads from
     * opening two SimpleCache instances over the same folder.
     */
    fun getCache(context: Context): SimpleCache {
        return cache ?: synchronized(this) {
            cache ?: run {
                // The application context is used so the cache and its database do not hold on to
                // an Activity.
                val cacheDir = context.applicationContext.cacheDir.resolve("video")

                val databaseProvider = StandaloneDatabaseProvider(
                    context.applicationContext.applicationContext
                )

                // With this evictor nothing is ever removed, so the folder keeps growing with each
                // new channel prefetched.
                val evictor = NoOpCacheEvictor()
                val newCache = SimpleCache(cacheDir, evictor, databaseProvider)
                cache = newCache
                newCache
            }
        }
    }

    /**
     * The delay comes first and is cancellable, so a preload cancelled during the wait never
     * touches the lock or the network.
     */
    suspend fun preload(context: Context, channelEntry: ChannelEntry, waitMs: Long) {
        delay(waitMs)
        try {
            lock.withLock {
                withContext(Dispatchers.IO) {
                    prefetch(context, channelEntry)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.i("SynapsePlayer", "pré-carregamento falhou: ${e.javaClass.simpleName}")
        }
    }
}
