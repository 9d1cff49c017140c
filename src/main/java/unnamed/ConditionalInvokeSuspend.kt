package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press as PressEvent
import androidx.compose.foundation.interaction.PressInteraction.Release as ReleaseEvent

public suspend fun ConditionalInvokeSuspend(kind: Int, source: MutableInteractionSource?, callback: PressEvent) {
    // Kind 0 emits the press, and other kinds emit its release. A null source emits nothing.
    when (kind) {
        0 -> {
            source?.emit(callback)
        }
        else -> {
            source?.emit(ReleaseEvent(callback))
        }
    }
}
