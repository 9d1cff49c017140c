/*
 * Both functions observe source through snapshotFlow and pass each emitted value to a
 * ListStateCollector that holds the list, current and target states. The two differ only in the
 * integers given to StateReader and ListStateCollector.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun collectContent(
    source: MutableState<Any?>,
    listState: LazyListState,
    current: MutableState<Any?>,
    target: MutableState<Any?>,
) {
    // A snapshotFlow never completes, so this call suspends until the calling coroutine is
    // cancelled.
    snapshotFlow(StateReader(9, source)).collect(ListStateCollector(listState, source, current, target, 0))
}

suspend fun collectRelatedContent(
    source: MutableState<Any?>,
    listState: LazyListState,
    current: MutableState<Any?>,
    target: MutableState<Any?>,
) {
    snapshotFlow(StateReader(10, source)).collect(ListStateCollector(listState, source, current, target, 1))
}
