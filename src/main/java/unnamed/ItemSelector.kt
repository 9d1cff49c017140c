package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope as ListenerHolder
import androidx.compose.ui.input.pointer.PointerEventPass as EventPass
import androidx.compose.ui.input.pointer.PointerInputChange as TouchItem
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.Unit

// AwaitPointerEventScope is @RestrictsSuspension; this class form calls it from invoke(scope).
@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
class ItemSelector(
        private val source: ObjectWrapper,
        private val result: ObjectWrapper,
    ) : suspend (ListenerHolder) -> Unit {
        /**
         * Loops until every item is ignored, one is flagged or out of bounds, or the tracked
         * pointer lifts with none still pressed.
         */
        override suspend fun invoke(progressListener: ListenerHolder) {
            var done = false
            while (!done) {
                val mainEvent = progressListener.awaitPointerEvent(EventPass.Main)
                if (mainEvent.changes.all { it.changedToUpIgnoreConsumed() }) done = true
                if (mainEvent.changes.any {
                        it.isConsumed || it.isOutOfBounds(progressListener.size, progressListener.extendedTouchPadding)
                    }) done = true
                val finalEvent = progressListener.awaitPointerEvent(EventPass.Final)
                if (finalEvent.changes.any { it.isConsumed }) done = true
                // This runs even when done is already set, so source and result still update on
                // the final pass.
                if (mainEvent.changes.firstOrNull { it.id == (source.value as TouchItem).id }?.pressed != true) {
                    // O ponteiro seguido saiu: passa a seguir o primeiro que ainda está premido
                    val pressed = mainEvent.changes.firstOrNull { it.pressed }
                    if (pressed != null) {
                        source.value = pressed
                        result.value = pressed
                    } else {
                        done = true
                    }
                } else {
                    // result becomes null if the tracked id is absent from this event.
                    result.value = mainEvent.changes.firstOrNull { it.id == (source.value as TouchItem).id }
                }
            }
        }
    }
