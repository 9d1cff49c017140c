package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * Jobs CatalogCoroutine launches. Kind 5: after a revalidation replaced a category list (id 16),
 * the catalogue cache (prefs catalogCache) is written again.
 */
class LaunchedTask(private val owner: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner as HomeViewModel
        viewModel.saveCatalogCache(viewModel)
    }
}
