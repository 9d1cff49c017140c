/*
 * Settles a swipe by running a fling on a SwipeState along its orientation and storing the outcome
 * in offset. invoke takes the axis component of the packed velocity and passes it through
 * adjustSign. It runs an AnimationStep in the animator's motionContext, then packs the
 * sign-adjusted result on that axis with 0 on the other, passing offset's previous value.
 */
package unnamed

import kotlinx.coroutines.withContext

class SwipeOffsetAnimator(
    private val state: SwipeState,
    private val offset: LongWrapper,
    private val velocity: Long
) {
    suspend fun invoke(event: SwipeEvent) {
        val swipeState: SwipeState = state
        val scope: SwipeEvent = event
        val callback = SwipeCallback(swipeState, scope)
        val animator: FlingAnimator = swipeState.flingAnimator
        // This is read before the animation runs, so the packing below uses the value from before
        // the fling.
        val value: Long = offset.value
        val value2 = if (swipeState.orientation == Orientation.Horizontal) {
            PackedVelocity.unpackX(velocity)
        } else {
            PackedVelocity.unpackY(velocity)
        }
        val sum = swipeState.adjustSign(value2)
        val value4 = swipeState.adjustSign(
            (withContext(animator.motionContext, AnimationStep(sum, animator, callback, null)) as Number).toFloat()
        )

        offset.value = if (swipeState.orientation == Orientation.Horizontal) {
            PackedVelocity.pack(value4, 0f, 2, value)
        } else {
            PackedVelocity.pack(0f, value4, 1, value)
        }
    }
}
