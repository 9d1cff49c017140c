package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

// Tarefa suspensa com quatro variantes, escolhidas por [kind]:
// 0 e 1 consultam o repositório, 2 grava o texto no arquivo fora da thread
// principal e 3 espera até a tela ficar pronta.
class MultiStepCoroutine(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : suspend () -> Any? {

    /**
     * The casts are not checked against kind, so a target or argument of the wrong type for the
     * chosen kind throws ClassCastException when invoked.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> (target as Repository).openEntry((argument as EntryKey).id)
        1 -> (target as Repository).openGroup((argument as GroupKey).id)
        2 -> {
            val source = target as String
            val file = argument as File
            val onProgress: (Long) -> Unit = { }
            withContext(Dispatchers.IO) { saveToFile(file, onProgress, source) }
        }
        else -> {
            val screenState = target as ScreenState
            val focusTracker = argument as FocusTracker
            // Suspends until both flags are true in the same snapshot, then stops collecting;
            // later changes are ignored.
            snapshotFlow { screenState.isLoaded && focusTracker.isFocused }.first { it }
            Unit
        }
    }
}
