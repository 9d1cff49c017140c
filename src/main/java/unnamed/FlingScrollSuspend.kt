/*
 * Invokes the configuration's ScrollBy semantics action with both offsets and discards its result;
 * a null action is skipped.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FlingScrollSuspend(controller: SemanticsConfiguration, offsetX: Float, offsetY: Float) {
    controller[SemanticsActions.ScrollBy].action?.invoke(offsetX, offsetY)
}
