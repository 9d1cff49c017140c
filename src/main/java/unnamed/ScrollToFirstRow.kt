package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * The channel panel's jump back to its first row (kinds 3 and 4, launched by the player key handler
 * when a category is applied from the category column: OK or ▶).
 */
class ScrollToFirstRow(
    private val listState: LazyListState,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
