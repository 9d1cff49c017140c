/*
 * Loads details into a shared state when enabled. Kind 0 runs RepositoryTask for a VodInfo's site
 * and id via withContext on IoDispatcher.instance, and other kinds fetch TmdbDetails for a
 * MovieDetails.
 */
package unnamed

import android.content.Context

class ConfigLoader(
    val enabled: Boolean,
    val state: Any,
    val source: Any,
    val target: MutableState2,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                if (!enabled) return
                val info = state as VodInfo
                val id = info.id
                val site = info.site
                val loaded = withContext(IoDispatcher.instance, RepositoryTask(source as VodSource, site, id, null, 5))
                // The value is assigned only after the load returns, and a non-List result fails
                // the cast.
                target.value = loaded as List<*>
            }

            else -> {
                if (!enabled) return
                val loaded = TmdbRepository.fetch(state as Context, source as MovieDetails)
                target.value = loaded as TmdbDetails
            }
        }
    }
}
