// Hands on to androidx.compose.ui.input.key.KeyEvent.type (KeyEvent_androidKt.getType-ZmokQxo, inline classes: mangled for Java): 2 for KeyDown, 1 for KeyUp (KeyEventType's own values), 0 otherwise.
package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

object KeyEvents {
    @JvmStatic @JvmName("type") fun type(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) { KeyEventType.KeyDown -> 2; KeyEventType.KeyUp -> 1; else -> 0 }
}
