/*
 * kind 0 watches focus, 1 watches press, and any other value watches selection. snapshotFlow emits
 * the current value and then each change. collectLatest cancels an animation still running when
 * the state flips, so progress always heads toward 1 or 0 for the newest value. Collection does
 * not end on its own, so the caller's scope must be cancelled to stop it.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Acompanha um dos estados de foco (escolhido por [kind]) e anima [progress] a cada mudança.
 */
class ThreeStepUpdater(
    val focus: FocusTracker,
    val style: FocusStyle,
    val progress: Animatable<Float, AnimationVector1D>,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> snapshotFlow { focus.isFocused }.collectLatest { active ->
                progress.animateTo(if (active) 1f else 0f, style.spec)
            }
            1 -> snapshotFlow { focus.isPressed }.collectLatest { active ->
                progress.animateTo(if (active) 1f else 0f, style.spec)
            }
            else -> snapshotFlow { focus.isSelected }.collectLatest { active ->
                progress.animateTo(if (active) 1f else 0f, style.spec)
            }
        }
    }
}
