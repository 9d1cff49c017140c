package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import kotlin.Unit

/**
 * focusProperties of the settings options pane (merged lambda, kind 10): the focus leaves the pane
 * only to the left, into the menu row of the section shown; up, down and right stay in the pane.
 */
class ContentFocusLambda(
    private val focusRequesters: List<FocusRequester>,
    private val kind: Int,
    private val selectedTabState: MutableState<SettingsSection>,
) : (FocusProperties) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(properties: FocusProperties) {
        properties.exit = { direction ->
            if (direction == FocusDirection.Left) focusRequesters[selectedTabState.value.ordinal] else FocusRequester.Cancel
        }
    }
}
