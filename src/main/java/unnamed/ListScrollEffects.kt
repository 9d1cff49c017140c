package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * The category column's LaunchedEffect(focused) (kind 2): scrolls so the focused category stays in
 * view with three rows above it, like the channel list (ListTrimmer).
 */
class ListScrollEffects(
    private val listState: LazyListState,
    private val focused: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(maxOf(0, focused - 3))
    }
}
