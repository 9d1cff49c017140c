package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The update dialog as ThemedContainer shows it (through UpdateDialogContent): a dimmed screen with
 * a card holding UpdateUi.UpdateDialog for the installer's current state. "Atualizar agora" /
 * "Tentar de novo" download and install in [scope] (it outlives the dialog), "Abrir configurações"
 * opens the system's "install unknown apps" screen for this package, "Depois"/"Fechar" hide it.
 * The card keeps the D-pad focus while it is up (the screen behind stays in the composition).
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UpdateDialogCard(scope: CoroutineScope, context: Context) {
    val onUpdate = remember(scope, context) {
        { update: Any? -> scope.launch { UpdateInstaller.downloadAndInstall(context, update as AppUpdate) } }
    }
    val onOpenSettings = remember(context) { { openInstallPermissionSettings(context) } }
    val onDismiss = remember { { UpdateInstaller.resetUpdateFlag() } }
    Box(Modifier.fillMaxSize().background(Color(0xDE0A0B10)), contentAlignment = Alignment.Center) {
        Column(
            Modifier
                .widthIn(max = 560.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFF151821))
                .padding(horizontal = 36.dp, vertical = 30.dp)
                .focusProperties { exit = { FocusRequester.Cancel } }
                .focusGroup(),
        ) {
            UpdateUi.UpdateDialog(UpdateInstaller.getState(), onUpdate, onOpenSettings, onDismiss, currentComposer, 0)
        }
    }
}

/** Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES for this package ("Permitir desta fonte"). */
private fun openInstallPermissionSettings(context: Context) {
    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w("SynapseUpdate", "sem a tela de permissão de instalação: ${e.message}")
    }
}
