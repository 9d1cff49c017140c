package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration as SwipeController
import kotlinx.coroutines.CoroutineScope as TaskScope

suspend fun TaskScope.FlingScrollSuspend(controller: SwipeController, offsetX: Float, offsetY: Float) {
    // Both offsets are packed into one value before being passed with the swipe state.
    controller[SemanticsActions.ScrollBy].action?.invoke(offsetX, offsetY)
}
