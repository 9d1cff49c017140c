/*
 * Intercepts Coil requests whose memory cache key carries the logo prefix and lets every other
 * request pass straight through. For a logo request it first checks the memory cache. On a miss it
 * runs CoroutineSubject on the IO dispatcher and returns that result if it is non-null. Otherwise
 * it proceeds through the chain and hands a decoded bitmap to ChannelCacheTask. A separate disk
 * cache is built lazily and shared through openCache.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.io.File
import coil.Coil
import coil.disk.DiskCache
import coil.disk.DiskCache.Builder
import coil.intercept.Interceptor
import coil.request.ImageResult
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object LogoLoader : Interceptor {
    /**
     * Volatile so the unlocked first read in openCache sees a cache that another thread assigned
     * under the lock.
     */
    @Volatile
    @JvmField
    var cache: DiskCache? = null

    // Requests keyed with the logo prefix are looked up in the logo cache first; everything else proceeds unchanged.
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val cacheKey = request.memoryCacheKey?.takeIf { it.key.startsWith("synapse:logo:v1:", false) }
            ?: return chain.proceed(request)

        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = Coil.imageLoader(request.context).memoryCache
            val cachedEntry = memoryCache?.let { memory -> memory[cacheKey] }
            // A memory hit skips both IO steps and lets the chain handle the request as usual.
            if (cachedEntry != null) {
                return chain.proceed(request)
            }
        }
        val stored = withContext(
            Dispatchers.IO,
            CoroutineSubject(request, cacheKey, chain, null)
        ) as SuccessResult?
        if (stored != null) {
            return stored
        }
        val result = chain.proceed(request)
        val bitmap: Bitmap? = (result.drawable as? BitmapDrawable)?.bitmap
        if (result is SuccessResult && bitmap != null) {
            // Only a success whose drawable is a BitmapDrawable reaches this task; other results
            // are returned unchanged.
            withContext(Dispatchers.IO, ChannelCacheTask(request, cacheKey, bitmap, null, 7) as suspend CoroutineScope.() -> Any?)
        }
        return result
    }

    fun hasCachedLogo(context: Context, logoId: String): Boolean = try {
        // The snapshot from get is closed at once, and close's Unit is non-null only when a
        // snapshot existed. A missing cache, a missing entry or any thrown error therefore gives
        // false.
        openCache(context)?.get("synapse:logo:v1:$logoId")?.close() != null
    } catch (e: Throwable) {
        false
    }

    fun openCache(context: Context): DiskCache? {
        cache?.let {
            return it
        }
        // The second read inside the lock stops two threads that both missed the first check from
        // each building a cache.
        return synchronized(this) {
            cache?.let {
                return@synchronized it
            }
            try {
                val builder = Builder()
                builder.directory(File(context.filesDir, "logos_tv"))
                builder.maxSizePercent(0.0)
                // 192 MiB
                builder.maxSizeBytes(192L * 1024L * 1024L)
                (builder.build() as DiskCache).also {
                    cache = it
                }
            } catch (e: Throwable) {
                // A failed build leaves cache unset, so a later call tries to build it again.
                null
            }
        }
    }
}
