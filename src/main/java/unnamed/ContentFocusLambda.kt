package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import kotlin.Unit

/**
 * focusProperties of the settings options pane (merged lambda, kind 10): the focus leaves the pane
 * to the left, into the menu row of the section shown, or where a focus request sends it; up, down
 * and right stay in the pane.
 */
class ContentFocusLambda(
    private val focusRequesters: List<FocusRequester>,
    private val kind: Int,
    private val selectedTabState: MutableState<SettingsSection>,
) : (FocusProperties) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(properties: FocusProperties) {
        properties.exit = { direction ->
            when (direction) {
                FocusDirection.Left -> focusRequesters[selectedTabState.value.ordinal]
                FocusDirection.Up, FocusDirection.Down, FocusDirection.Right -> FocusRequester.Cancel
                // A requested focus elsewhere (Back to the menu row) leaves the pane.
                else -> FocusRequester.Default
            }
        }
    }
}
