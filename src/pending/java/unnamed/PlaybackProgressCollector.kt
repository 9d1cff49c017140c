/*
 * Calls trackPress only when node.C is true and node.y is non-null; coroutineScope makes the call
 * return only after any child coroutines have finished.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

suspend fun collectPlaybackProgress(scope: PressGestureScope, offset: Offset, node: tq) {
    if (node.C) {
        val source = node.y
        if (source != null) {
            coroutineScope {
                trackPress(scope, offset, source, node)
            }
        }
    }
}
