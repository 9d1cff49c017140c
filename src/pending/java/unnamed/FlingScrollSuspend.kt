package unnamed

import androidx.compose.foundation.gestures.a

suspend fun TaskScope.FlingScrollSuspend(controller: SwipeController, offsetX: Float, offsetY: Float) {
    // Both offsets are packed into one value before being passed with the swipe state.
    a.b(controller.swipeState, CoroutineBuilders.packOffset(offsetX, offsetY))
}
