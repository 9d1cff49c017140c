package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import kotlin.Unit

/**
 * The settings screen ("Configurações"): a left menu of the SettingsSection rows and the options of
 * the selected section, drawn by the SettingsScreen content lambda on the app's background. The
 * switches start from the "synapse" preferences; "Sons ao navegar" is saved here whenever it
 * changes (the other switches save themselves). Back from the menu leaves through [onClose]; from
 * the options the pane takes it and returns to the menu first.
 */
@Composable
internal fun SettingsScreen(home: HomeViewModel, onSwitchAccount: () -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val preferences = remember { context.getSharedPreferences("synapse", Context.MODE_PRIVATE) }
    val navigator = rememberCoroutineScope()
    // One requester per menu row, indexed by the section's ordinal.
    val focusRequesters = remember { SettingsSection.entries.map { FocusRequester() } }
    val selectedTabState = remember { mutableStateOf(SettingsSection.entries.first()) }
    // Sits on the first control of the section shown.
    val focusRequester = remember { FocusRequester() }
    val firstFocusState = remember { mutableStateOf(false) }
    val showSkipButtonState = remember { mutableStateOf(preferences.getBoolean("skipIntro", true)) }
    val autoSkipState = remember { mutableStateOf(preferences.getBoolean("autoSkipIntro", false)) }
    val skipCreditsState = remember { mutableStateOf(preferences.getBoolean("skipCredits", true)) }
    val soundsEnabledState = remember { mutableStateOf(preferences.getBoolean("uiSounds", true)) }
    LaunchedEffect(soundsEnabledState.value) {
        preferences.edit().putBoolean("uiSounds", soundsEnabledState.value).apply()
    }
    BackHandler(onBack = onClose)
    LaunchedEffect(Unit) {
        focusRequesters[selectedTabState.value.ordinal].requestFocus()
    }
    val content =
        remember(home, onSwitchAccount) {
            SettingsScreen(
                focusRequesters,
                navigator,
                selectedTabState,
                focusRequester,
                firstFocusState,
                home,
                preferences,
                onSwitchAccount,
                context,
                showSkipButtonState,
                autoSkipState,
                skipCreditsState,
                soundsEnabledState,
            )
        }
    ScreenContainer {
        content.invoke(this, currentComposer, 0)
    }
}
