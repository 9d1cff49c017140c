/*
 * Picks a check by variant; when gateFlow is false and pendingFlow shows waiting work, it waits
 * one frame and calls callback, swallowing anything thrown.
 */
package unnamed

import kotlin.Unit
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class FlowToggleContinuation(
    val variant: Int,
    val gateFlow: MutableStateFlow<Boolean>,
    val pendingFlow: MutableStateFlow<Any>,
    val callback: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> toggleOn()
            1 -> toggleOff()
            else -> toggleEmpty()
        }
    }

    private suspend fun toggleOn() {
        val self = this
        // While the gate is set, a call only marks work pending for a later call.
        if (self.gateFlow.value) {
            self.pendingFlow.value = true
            return
        }
        if (!(self.pendingFlow.value as Boolean)) return
        // Cleared before the frame wait, so a call arriving during it finds nothing pending.
        self.pendingFlow.value = false
        withFrameNanos { }
        try {
            self.callback()
        } catch (e: Throwable) {
        }
    }

    private suspend fun toggleOff() {
        val self = this
        if (self.gateFlow.value || !(self.pendingFlow.value as Boolean)) return
        self.pendingFlow.value = false
        withFrameNanos { }
        try {
            self.callback()
        } catch (e: Throwable) {
        }
    }

    private suspend fun toggleEmpty() {
        val self = this
        // Here pendingFlow must hold a List, which is never cleared, so each call repeats the
        // callback.
        if (self.gateFlow.value || (self.pendingFlow.value as List<*>).isEmpty()) return
        withFrameNanos { }
        try {
            self.callback()
        } catch (e: Throwable) {
        }
    }
}
