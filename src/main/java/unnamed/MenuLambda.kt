package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import kotlin.Unit

/**
 * Focus blocks of a settings-menu row (merged lambda).
 * Kind 11, `(focusRequesters, section, focusRequester)`: focusProperties; up and down go to the
 * neighbouring rows and stop at the ends, left stays, right enters the options pane at its first
 * control.
 * Kind 12, `(section, focused, selectedTabState)`: onFocusChanged; keeps the row's focus flag and
 * selects the row's section as soon as it takes the focus.
 */
class MenuLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            11 -> {
                val properties = arg as FocusProperties
                val focusRequesters = first as List<FocusRequester>
                val index = (second as SettingsSection).ordinal
                properties.up = focusRequesters.getOrNull(index - 1) ?: FocusRequester.Cancel
                properties.down = focusRequesters.getOrNull(index + 1) ?: FocusRequester.Cancel
                properties.left = FocusRequester.Cancel
                properties.right = third as FocusRequester
            }
            12 -> {
                val state = arg as FocusState
                (second as MutableState<Boolean>).value = state.isFocused
                if (state.isFocused) {
                    (third as MutableState<SettingsSection>).value = first as SettingsSection
                }
            }
        }
    }
}
