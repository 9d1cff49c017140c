/*
 * Acts as one suspend body that takes a CoroutineScope, and the index fixed at construction picks
 * which of three bodies runs. Index 0 runs a ChannelCacheTask inside coroutineScope. Index 1
 * passes a GestureHandler over source to PendingCleanup.eachGesture. Any other index wraps drag
 * start, drag, stop and cancel callbacks and hands them to eachGesture together.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class PrefetchWorker(
    private val scope: ChannelScope,
    private val source: SourceFlow,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The parentScope argument is unused; each branch works only with the scope and source given
     * to the constructor.
     */
    override suspend fun invoke(parentScope: CoroutineScope) {
        when (index) {
            0 -> coroutineScope(ChannelCacheTask(scope, source, null, 6))
            1 -> {
                PendingCleanup.eachGesture(scope, GestureHandler(source, null))
            }
            else -> {
                val dragStart = DragStartCallback(source, 0)
                val dragEnd = DragStopCallback(source, 0)
                val dragCancel = DragStopCallback(source, 1)
                val drag = DragCallback(11, source)
                val startAdapter = FunctionWrapper(2, dragStart)
                val endAdapter = CallbackWrapper(13, dragEnd)
                // The always-true lambda and a fresh MutableHolder are passed along with the
                // callbacks; a new holder is made on each invocation.
                val awaitSlop = ConstantLambdas.alwaysTrue
                val overSlop = MutableHolder()
                PendingCleanup.eachGesture(
                    scope,
                    SubroutineHeader(awaitSlop, overSlop, null, startAdapter, drag, dragCancel, endAdapter, null)
                )
            }
        }
    }
}
