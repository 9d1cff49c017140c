package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit

/**
 * Settings actions that need a context (merged lambda). Kind 15, "Procurar atualização": shows
 * the update dialog ("Procurando atualização", then the new version or "Synapse em dia") and runs
 * the check on the screen's scope.
 */
class ContextAction(
    private val navigator: CoroutineScope,
    private val kind: Int,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> {
                UpdateInstaller.updateAvailable.value = true
                navigator.launch { UpdateInstaller.checkVersion(context) }
            }
        }
    }
}
