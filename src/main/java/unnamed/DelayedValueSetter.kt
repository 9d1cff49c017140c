/*
 * Runs one of four timed changes to a Compose state, picked by caseIndex. A true flag is cleared
 * after 1.6 s, the flag is set true after 10 s, or a non-null value is set to null after 5 s or
 * 2.5 s.
 */
package unnamed

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class DelayedValueSetter(
    private val state: MutableState<Any?>,
    private val caseIndex: Int
) {
    suspend fun invoke() {
        when (caseIndex) {
            0 -> {
                // A false flag is left alone. A null or non-Boolean value makes this cast throw.
                if (!(state.value as Boolean)) {
                    return
                }
                delay(1600L)
                state.value = false
            }
            1 -> {
                delay(10000L)
                state.value = true
            }
            2 -> {
                if (state.value == null) {
                    return
                }
                delay(5000L)
                state.value = null
            }
            else -> {
                if (state.value == null) {
                    return
                }
                delay(2500L)
                state.value = null
            }
        }
    }
}
