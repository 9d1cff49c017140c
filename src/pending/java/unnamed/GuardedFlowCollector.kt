/*
 * One FlowCollector whose emit behaviour is chosen by mode, using three untyped slots whose
 * meaning depends on it. Mode 0 writes a Boolean into a MutableStateFlow. Mode 1 forwards values
 * once a predicate first fails. Any other mode, which the two-argument constructor sets as 2,
 * passes each value with the stored slots to withContextUndispatched.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class GuardedFlowCollector : FlowCollector<Any?> {
    /**
     * Slot types must match the mode; a mismatch surfaces only at emit, as a ClassCastException.
     */
    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?

    // Emits downstream inside the given context without dispatching.
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        mode = 2
        first = emitContext
        second = threadContextElements(emitContext)
        // Wraps downstream.emit so it can be stored as a suspend function in the third slot.
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        third = emitRef
    }

    constructor(first: Any?, second: Any?, third: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Publishes the predicate result while the incoming flag is set, false otherwise.
            0 -> {
                // The predicate is read from the MutableState at every emit, so replacing it takes
                // effect from the next value.
                val input = second as PredicateInput
                (first as MutableStateFlow<Boolean>).value =
                    if (value as Boolean) {
                        ((third as MutableState<*>).value as (Any?, Any?) -> Boolean)(
                            input.primary(),
                            input.secondary.value
                        )
                    } else {
                        false
                    }
            }
            // Drops values while the predicate holds, then passes everything through.
            1 -> {
                // With predicate x < 3 and values 1, 2, 5, 1, downstream receives 5 and 1; the
                // flag flips once and then stays set.
                val matched = first as Ref.BooleanRef
                val downstream = second as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Boolean
                if (!predicate(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            else -> withContextUndispatched(
                first as CoroutineContext,
                value,
                second as Any,
                third as suspend (Any?) -> Unit
            )
        }
    }
}
