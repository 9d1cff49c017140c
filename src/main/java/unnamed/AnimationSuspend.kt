@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.animation.core.Animatable as AnimatableValue
import androidx.compose.animation.core.AnimationSpec as MotionSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.isActive

private typealias ContentProgress = Transition<*>

public suspend fun AnimationSuspend(kind: Int, progress: Float, source: Any, callback: Any) {
    when (kind) {
        // Kind 0 animates to progress, and any other kind runs a frame loop.
        0 -> {
            val c = source as AnimatableValue<Float, *>
            c.animateTo(progress, callback as MotionSpec<Float>)
        }
        else -> {
            val gestureScope = source as TaskScope
            val contentProgress = callback as ContentProgress
            // The scale is read once, before the frame loop starts
            val scale = gestureScope.coroutineContext.durationScale
            // Waits one frame per pass and stops only once the scope is no longer active.
            while (gestureScope.isActive) {
                withFrameNanos { if (!contentProgress.isSeeking) contentProgress.onFrame(it, scale) }
            }
        }
    }
}
