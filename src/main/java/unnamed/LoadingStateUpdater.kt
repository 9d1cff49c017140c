/*
 * Prepares the host and player for a channel entry, then either resumes playback or switches to
 * it. Shared Compose states carry the loading flag, progress, a pending flag and the time of the
 * last switch between calls.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.Unit
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState

class LoadingStateUpdater(
    val host: HostView,
    val force: Boolean,
    val target: ChannelEntry,
    val delay: Long,
    val loading: AnyMutableState,
    val progress: AnyMutableState,
    val frames: MutableIntState,
    val pending: AnyMutableState,
    val timer: MutableLongState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = host.player
        val active = true
        loading.value = false
        resetProgress(progress, frames)
        player.setVolume(1.0f)
        host.setActive(active)
        // When not forced and the pending target is already current, clearing pending and resuming
        // playback replaces the switch.
        if (!force && pending.value as Boolean && host.currentId() == target.id) {
            var keepLoading = false
            pending.value = keepLoading
            player.setPlayWhenReady(active)
            return
        }

        val startedAt = SystemClock.elapsedRealtime()
        // Short pause when switching again within 700 ms of the last switch
        val shouldPause = !(pending.value as Boolean) && startedAt - timer.longValue < 700L
        if (shouldPause) {
            val pauseDuration = 120L
            delay(pauseDuration)
        }

        // The time recorded is the one read before any pause, so the next 700 ms window counts
        // from this switch request.
        timer.longValue = startedAt
        pending.value = false
        host.switchTo(target, delay)
    }
}
