/*
 * state picks the value and timing: 0 fades alpha in over 75 ms, 1 drives sweep and 2 drives glow
 * to 1 over 225 ms, and any other value fades alpha out over 150 ms.
 */
package unnamed

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Anima um dos valores de [transition], conforme [state].
 */
class ShimmerAnimator(
    val transition: StateTransition,
    val state: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (state) {
            0 -> transition.alpha.animateTo(1f, tween(75, easing = Easings.standard))
            1 -> transition.sweep.animateTo(1f, tween(225, easing = Easings.alternate))
            2 -> transition.glow.animateTo(1f, tween(225, easing = Easings.standard))
            else -> transition.alpha.animateTo(0f, tween(150, easing = Easings.standard))
        }
    }
}
