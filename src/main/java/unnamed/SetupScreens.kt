/*
 * Draws the setup form and the offline screen. SetupForm keeps only one piece of its own state,
 * whether the TV-code login is open. The mode, the field values and the error all come in as
 * parameters, and every edit goes back out through its callback, so the caller owns and saves
 * them. When the TV-code login is open it replaces the whole form, and the account it returns goes
 * through those same callbacks before onSubmit. ModeButton and SetupField give the mode choice and
 * the text fields one shared look.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * The setup form: the source mode (an Xtream account or an M3U list), its fields, the error of the
 * last attempt, "Entrar" ([onSubmit]; the keyboard's done key runs [onDone]), "Entrar com código de TV"
 * and "Sair" ([onExit]). The TV-code login takes the place of the form until Back; the account it
 * receives is put in the form's fields and submitted as "Entrar" does.
 */
@Composable
fun SetupForm(
    isM3u: Boolean,
    onModeChange: (SourceMode) -> Unit,
    server: String,
    onServerChange: (String) -> Unit,
    user: String,
    onUserChange: (String) -> Unit,
    pass: String,
    onPassChange: (String) -> Unit,
    url: String,
    onUrlChange: (String) -> Unit,
    error: String?,
    onSubmit: () -> Unit,
    onDone: () -> Unit,
    onExit: () -> Unit,
) {
    // rememberSaveable keeps the TV-code screen open across activity recreation; false shows the
    // form.
    var tvCodeOpen by rememberSaveable { mutableStateOf(false) }
    if (tvCodeOpen) {
        TvCodeLoginScreen(
            m3uMode = isM3u,
            onLoggedIn = { account ->
                if (account.m3uUrl.isNotEmpty()) {
                    onModeChange(SourceMode.M3u)
                    onUrlChange(account.m3uUrl)
                } else {
                    onModeChange(SourceMode.Login)
                    onServerChange(account.server)
                    onUserChange(account.username)
                    onPassChange(account.password)
                }
                onSubmit()
            },
            onBack = { tvCodeOpen = false },
        )
        // Returning here means the form is not composed under the TV-code screen at all.
        return
    }
    ScreenContainer {
        Column(
            Modifier.fillMaxSize().padding(horizontal = 160.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Header()
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                ModeButton("Usuário e senha", !isM3u) { onModeChange(SourceMode.Login) }
                ModeButton("Lista M3U", isM3u) { onModeChange(SourceMode.M3u) }
            }
            // The last field of each mode gets this action, so the done key submits through
            // onDone. The fields before it keep KeyboardActions.Default, where ImeAction.Next
            // moves focus to the following field.
            val done = KeyboardActions(onDone = { onDone() })
            // M3U mode shows one field, the list address. Login mode shows three fields, with the
            // password last and carrying Done.
            if (isM3u) {
                SetupField("Endereço da lista", url, onUrlChange, KeyboardType.Uri, ImeAction.Done, done)
            } else {
                SetupField("Servidor", server, onServerChange, KeyboardType.Uri, ImeAction.Next, KeyboardActions.Default)
                SetupField("Usuário", user, onUserChange, KeyboardType.Text, ImeAction.Next, KeyboardActions.Default)
                SetupField("Senha", pass, onPassChange, KeyboardType.Password, ImeAction.Done, done)
            }
            // A null error removes the line entirely rather than leaving an empty gap.
            if (error != null) {
                Text(error, color = errorTextColor, fontSize = TextScale.Body)
            }
            Spacer(Modifier.height(4.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onSubmit, colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = AppColors.OnFocus)) {
                    Text("Entrar")
                }
                // This only flips the local flag. The field values stay with the caller and
                // reappear when Back closes the TV-code screen.
                OutlinedButton(onClick = { tvCodeOpen = true }) {
                    Text("Entrar com código de TV", color = AppColors.Text)
                }
                OutlinedButton(onClick = onExit) {
                    Text("Sair", color = AppColors.Text)
                }
            }
        }
    }
}

@Composable
private fun ModeButton(label: String, selected: Boolean, onClick: () -> Unit) {
    // The selected mode is a filled accent button and the other is outlined with secondary text.
    // Both stay clickable, so picking the current mode again still calls onModeChange with the
    // same value.
    if (selected) {
        Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = AppColors.OnFocus)) {
            Text(label)
        }
    } else {
        OutlinedButton(onClick = onClick) {
            Text(label, color = secondaryTextColor)
        }
    }
}

@Composable
private fun SetupField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
) {
    // Every field is single-line and has the same colours and width. Only the arguments decide
    // keyboard, action and masking.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = AppColors.Text,
            unfocusedTextColor = AppColors.Text,
            focusedBorderColor = accentColor,
            unfocusedBorderColor = AppColors.Border,
            focusedLabelColor = accentColor,
            unfocusedLabelColor = secondaryTextColor,
        ),
        modifier = Modifier.width(520.dp),
    )
}

/** The offline screen: why the source could not be loaded, "Tentar de novo" and a way back to the form. */
@Composable
fun OfflineScreen(message: String, onRetry: () -> Unit, onBack: () -> Unit) {
    // The message and both buttons are centred in the container; retry and back are left entirely
    // to the caller.
    ScreenContainer {
        Column(
            Modifier.align(Alignment.Center).padding(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(message, color = AppColors.Text, fontSize = TextScale.Body)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onRetry, colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = AppColors.OnFocus)) {
                    Text("Tentar de novo")
                }
                OutlinedButton(onClick = onBack) {
                    Text("Voltar", color = AppColors.Text)
                }
            }
        }
    }
}
