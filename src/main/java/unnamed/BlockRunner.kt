package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutineScope body CatalogCoroutine id 23 runs under its mutex: kind 22 runs the caller's
 * block in that scope.
 */
class BlockRunner(private val block: suspend (Any?) -> Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block(scope)
}
