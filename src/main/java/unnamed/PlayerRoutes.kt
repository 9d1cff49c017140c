/*
 * The home route's routines around the live TV screen (PlayerScreen) and the one player the home
 * shares between it and the root overlay (films and episodes). The root screen holds the playback
 * (ChannelSettings) and calls these with its Home route.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.Unit

/**
 * Tunes the live screen to [channel] (▲▼ on the screen, a reminder): a playback in the overlay ends,
 * since the channel takes the shared player; the screen plays it.
 */
fun playChannel(home: Home, playbackState: MutableState<ChannelSettings?>, channel: ChannelEntry) {
    playbackState.value = null
    home.state.liveChannel.value = channel
}

/**
 * Hands the root a list of live channels to play from [index] (the channel panel, a channel number);
 * syncPlayback gives such a playback to the live screen.
 */
fun openPlayback(playbackState: MutableState<ChannelSettings?>, channels: List<ChannelEntry>, index: Int) {
    playbackState.value = ChannelSettings(true, null, channels, index)
}

/** The live screen's channel started playing: the home keeps it as the last channel seen. */
fun selectChannel(home: Home, channel: ChannelEntry) {
    home.state.rememberChannel(channel)
}

/** Back on the live screen: the browse screens come back; the channel stays tuned for the next time. */
fun leavePlayer(home: Home) {
    home.state.playerOpen.value = false
}

/**
 * Runs each time the root playback changes, null included. A list of live channels (channelMode) is
 * not played in the overlay: the live screen opens on its channel, the list becomes the one ▲▼ steps
 * through, and the root playback is cleared; films and episodes stay with the overlay. It also points
 * the reminders picked on their popup at this home: the reminder's channel opens on the live screen.
 */
suspend fun syncPlayback(home: Home, playbackState: MutableState<ChannelSettings?>) {
    ReminderStore.listener = ReminderListener { reminder -> openReminder(home, playbackState, reminder) }
    val playback = playbackState.value ?: return
    if (!playback.channelMode) return
    val channel = playback.channels.getOrNull(playback.selectedIndex) ?: return
    home.state.liveChannels.value = playback.channels
    home.state.playerOpen.value = true
    playChannel(home, playbackState, channel)
}

/** Enter on a reminder's popup: its channel (or the version it was set on) opens on the live screen, over the settings too. */
private fun openReminder(home: Home, playbackState: MutableState<ChannelSettings?>, reminder: Reminder) {
    val viewModel = home.state
    val channel = viewModel.channels.firstOrNull { it.id == reminder.channelId }
        ?: viewModel.channels.firstNotNullOfOrNull { entry -> entry.variants.firstOrNull { it.id == reminder.channelId } }
        ?: return
    closeSettings(home)
    viewModel.playerOpen.value = true
    playChannel(home, playbackState, channel)
}

/**
 * Runs while the home route shows, again whenever the live screen opens or closes. With the live
 * screen closed and nothing in the overlay, the shared player stops. With it open, the logos of the
 * channels around the tuned one are fetched for the panel once the stream has settled (2.5 s on).
 * While the app is in the background the live stream stops, and it is tuned again on return; a film
 * or episode in the overlay is paused instead and goes on on return if it was playing.
 */
suspend fun observePlayer(
    lifecycle: Lifecycle,
    context: Context,
    home: Home,
    player: ChannelPlayer,
    playback: State<ChannelSettings?>,
): Unit = coroutineScope {
    val viewModel = home.state
    val live = viewModel.isPlaying()
    if (!live && playback.value == null) {
        player.stop()
    }
    if (live) {
        launch {
            delay(2500L)
            val settled = async { snapshotFlow { player.bufferingState.value != true && player.loadingState.value != true }.first { it } }
            withContext(Dispatchers.IO) {
                LogoPreloader(context.applicationContext, viewModel.allChannels, viewModel.liveChannel.value, settled).invoke(this)
            }
            settled.cancel()
        }
    }
    var stoppedLive = false
    var pausedOverlay = false
    lifecycle.currentStateFlow.collect { state ->
        if (!state.isAtLeast(Lifecycle.State.STARTED)) {
            if (playback.value != null) {
                if (player.player.playWhenReady) {
                    player.player.playWhenReady = false
                    pausedOverlay = true
                }
            } else if (live && player.getCurrentChannel() != null) {
                player.stop()
                stoppedLive = true
            }
        } else {
            if (pausedOverlay) {
                pausedOverlay = false
                if (playback.value != null) player.player.playWhenReady = true
            }
            if (stoppedLive) {
                stoppedLive = false
                val channel = viewModel.liveChannel.value
                if (playback.value == null && channel != null) player.playChannel(channel, 0L)
            }
        }
    }
}
