@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job

/**
 * CachePreloader's write of a stream's beginning (kind 27): runs [writer], which reads through
 * [dataSource] into the video cache, and stops it as soon as the coroutine is cancelled.
 * [completion] is the suspend-lambda slot of the call form; the call sites pass null.
 */
class CacheWriteTask(
    dataSource: CacheDataSource,
    private val writer: CacheWriter,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cancelHook = scope.coroutineContext.job.invokeOnCompletion(onCancelling = true) { cause ->
            if (cause != null) writer.cancel()
        }
        try {
            writer.cache()
        } finally {
            cancelHook.dispose()
        }
    }
}
