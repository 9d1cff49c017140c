/*
 * Kind 0 passes the holder's animatable, progress and spec to AnimatableValue.animateTo. Any other
 * kind loops while the scope stays active, handing each frame a FrameTick of the content progress
 * and scale, so the call suspends until then.
 */
package unnamed

import kotlin.coroutines.coroutineContext

public suspend fun AnimationSuspend(kind: Int, progress: Float, source: Any, callback: Any) {
    when (kind) {
        0 -> {
            val c = source as AnimationHolder
            AnimatableValue.animateTo(c.animatable as AnimatableValue, progress, callback as MotionSpec)
        }
        else -> {
            val gestureScope = source as TaskScope
            val contentProgress = callback as ContentProgress
            // The scale is read once, before the frame loop starts
            val scale = MotionDurations.scaleOf(gestureScope.context())
            while (ScopeChecks.isActive(gestureScope)) {
                FrameClocks.clockOf(coroutineContext).withFrame(FrameTick(contentProgress, scale))
            }
        }
    }
}
