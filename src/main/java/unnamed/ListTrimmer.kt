/*
 * Scrolls a LazyListState near the end of a list whose count is read from a MutableIntState, as a
 * one-shot suspend lambda. invoke gets a fresh instance from create, carrying the same scroller,
 * index and variant, and runs invokeSuspend on it. On the first call, invokeSuspend reads the
 * count, derives the target index, sets label to 1 and starts the scroll. A later resume with
 * label 1 only rethrows a failed result and completes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlin.Unit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

private typealias AnyContinuation = kotlin.coroutines.Continuation<Any?>
private typealias AnyFunction2 = Function2<Any?, Any?, Any?>

/**
 * Scrolls the list to the item at the item count minus three, or minus two for variants 2 and 3.
 */
class ListTrimmer(
    @JvmField val scroller: LazyListState,
    @JvmField val index: MutableIntState,
    completion: AnyContinuation?,
    @JvmField val variant: Int,
) : SuspendLambda(2, completion), AnyFunction2 {

    // Holds 0 before the scroll starts and 1 once it has been started, so the next invokeSuspend
    // call is treated as a resume.
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Result.success<Any?>(Unit)
        val scope = p1 as CoroutineScope?
        val completion = p2 as AnyContinuation?
        return (create(scope, completion!!) as ListTrimmer).invokeSuspend(unit)
    }

    /**
     * Each call makes a fresh instance with the same scroller, index and variant. Variants above
     * 4 become 5.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val completion = completion as AnyContinuation
        val index = this.index
        return when (variant) {
            0 -> ListTrimmer(scroller, index, completion, 0)
            1 -> ListTrimmer(scroller, index, completion, 1)
            2 -> ListTrimmer(scroller, index, completion, 2)
            3 -> ListTrimmer(scroller, index, completion, 3)
            4 -> ListTrimmer(scroller, index, completion, 4)
            else -> ListTrimmer(scroller, index, completion, 5)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        var outcome: Any? = Unit
        val index = this.index
        val scroller = this.scroller
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 is a resume after the scroll and only checks the result. Any other nonzero value
        // means the instance was resumed before being invoked.
        if (label != 0) {
            if (label == 1) {
                result.throwOnFailure()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            result.throwOnFailure()
            when (variant) {
                2, 3 -> {
                    // Variants 2 and 3 jump without animation. A count of 10 targets item 8, and a
                    // count of 1 is clamped to item 0 instead of -1.
                    val max = Math.max(0, index.intValue - 2)
                    this.label = 1
                    // If the scroll finishes without suspending, outcome stays Unit and the lambda
                    // completes at once.
                    if (suspend { scroller.scrollToItem(max) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        outcome = suspended
                    }
                }
                else -> {
                    // Every other variant animates the scroll. A count of 10 targets item 7, and
                    // any count up to 3 is clamped to item 0.
                    val max = Math.max(0, index.intValue - 3)
                    this.label = 1
                    if (suspend { scroller.animateScrollToItem(max) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        outcome = suspended
                    }
                }
            }
        }
        // The result is Unit when the scroll completed inline, or COROUTINE_SUSPENDED while it is
        // still running.
        return outcome
    }
}
