/*
 * Emits into an optional interaction source: kind 0 emits the given press, and any other kind
 * emits a release of it. A null source emits nothing.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

public suspend fun ConditionalInvokeSuspend(kind: Int, source: MutableInteractionSource?, callback: PressInteraction.Press) {
    when (kind) {
        0 -> {
            source?.emit(callback)
        }
        else -> {
            source?.emit(PressInteraction.Release(callback))
        }
    }
}
