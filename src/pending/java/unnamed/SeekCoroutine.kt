/*
 * Scrolls in steps, each capped at 2500 dp. A step stops early once its value passes 1500 dp times
 * the loop count, or when the list stops consuming scroll. Seeing the item on screen throws
 * ItemReachedException, which carries the remaining offset and the current animation state into
 * the catch block. There the rest of the distance is animated and the list snaps to the index.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Rola a lista animadamente até o índice indicado.
 * Avança em trechos limitados até o item aparecer e então anima até a posição exata dele.
 */
class SeekCoroutine(
    val index: Int,
    val density: Density,
    val scroller: ListScroller
) : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scope: ScrollScope) {
        // não negativo
        require(index >= 0f) { "Index should be non-negative ($index)" }
        try {
            val targetDistance = with(density) { 2500.dp.toPx() }
            val boundDistance = with(density) { 1500.dp.toPx() }
            val minDistance = with(density) { 50.dp.toPx() }
            var loop = true
            var anim = AnimationState(0f)
            // If the item is already visible, the stepping loop is skipped and the code goes
            // straight to the final animation.
            if (scroller.isItemShown(index)) {
                throw ItemReachedException(scroller.distanceTo(index).roundToInt(), anim)
            }
            // The direction is fixed once, from the first visible index at the start, and is not
            // recomputed per loop.
            val forward = index > scroller.state.firstVisibleIndex
            var loops = 1
            while (loop && scroller.state.layoutInfo.itemCount > 0) {
                val distance = scroller.distanceTo(index) + 0f
                // Uses the absolute distance and takes the sign from the direction. At density 1,
                // a distance of 30 px gives a step of 50, 800 gives 800, and 4000 gives the 2500
                // cap.
                val step = if (abs(distance) < targetDistance) {
                    val step = max(abs(distance), minDistance)
                    if (forward) step else -step
                } else if (forward) {
                    targetDistance
                } else {
                    -targetDistance
                }
                // Resetting only the value keeps the previous velocity, so each step continues the
                // motion smoothly.
                anim = anim.copy(value = 0f)
                var previousValue = 0f
                anim.animateTo(step, sequentialAnimation = anim.velocity != 0f) {
                    // previousValue advances only by what was actually consumed, so any unconsumed
                    // part is offered again on the next frame.
                    val consumed = scope.scrollBy(value - previousValue)
                    previousValue += consumed
                    if (scroller.isItemShown(index)) {
                        throw ItemReachedException(scroller.distanceTo(index).roundToInt(), anim)
                    }
                    // Zero consumption means the list cannot scroll further, so both the animation
                    // and the outer loop end.
                    if (consumed == 0f) {
                        loop = false
                        cancelAnimation()
                    } else if (if (forward) value >= boundDistance * loops else value <= -boundDistance * loops) {
                        cancelAnimation()
                    }
                }
                loops++
            }
        } catch (found: ItemReachedException) {
            // o item apareceu: anima a distância restante e fixa a posição
            val anim = found.animation.copy(value = 0f)
            val target = found.offset.toFloat()
            var previousValue = 0f
            anim.animateTo(target, sequentialAnimation = anim.velocity != 0f) {
                val consumed = scope.scrollBy(value - previousValue)
                previousValue += consumed
            }
            // Snaps to the exact index after the animated approach.
            scroller.state.jumpTo(index)
        }
    }
}
