package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * onPreviewKeyEvent of a settings-menu row: up and down move between the rows and keep the focus
 * in the menu at its ends; right enters the options pane at its first control one frame later,
 * once the pane shows the section the row has just selected.
 */
class MenuKeyHandler(
    private val focusRequesters: List<FocusRequester>,
    private val section: SettingsSection,
    private val navigator: CoroutineScope,
    private val focusRequester: FocusRequester,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown) return false
        when (event.key) {
            Key.DirectionUp -> focusRequesters.getOrNull(section.ordinal - 1)?.requestFocus()
            Key.DirectionDown -> focusRequesters.getOrNull(section.ordinal + 1)?.requestFocus()
            Key.DirectionRight -> navigator.launch {
                withFrameNanos { }
                focusRequester.requestFocus()
            }
            else -> return false
        }
        return true
    }
}
