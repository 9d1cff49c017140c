/*
 * Runs a keyed request against HomeViewModel when called as a suspend function, choosing load or
 * refresh according to the stored variant number.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RequestContinuation(
    val repository: HomeViewModel,
    val key: String,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so only the key and variant decide which call is made.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Variants 0 and 1 load. Variant 2 and any other value refresh.
        when (variant) {
            0 -> repository.load(key)
            1 -> repository.load(key)
            2 -> repository.refresh(key)
            else -> repository.refresh(key)
        }
    }
}
