package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Key handlers of the settings options pane; both hand the focus back to the menu row of the
 * section shown ("Voltar Categorias").
 * Kind 0, onPreviewKeyEvent: Back, before any control sees it (it never reaches the screen's
 * BackHandler, which leaves the settings from the menu).
 * Kind 1, onKeyEvent: left that no control used (the number stepper uses it).
 */
class ContentKeyHandler(
    private val focusRequesters: List<FocusRequester>,
    private val selectedTabState: MutableState<SettingsSection>,
    private val kind: Int,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val key = if (kind == 0) Key.Back else Key.DirectionLeft
        if (event.key != key) return false
        if (event.type == KeyEventType.KeyDown) {
            focusRequesters[selectedTabState.value.ordinal].requestFocus()
        }
        return true
    }
}
