package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit

/**
 * Click (OK) on a settings-menu row: selects its section and, one frame later, when the options
 * pane shows it, moves the focus to the section's first control.
 */
class MenuClickHandler(
    private val section: SettingsSection,
    private val selectedTabState: MutableState<SettingsSection>,
    private val navigator: CoroutineScope,
    private val focusRequester: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        selectedTabState.value = section
        navigator.launch {
            withFrameNanos { }
            focusRequester.requestFocus()
        }
    }
}
