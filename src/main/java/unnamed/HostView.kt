package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The live preview of the home page's "TV ao vivo" side: one live player, made on first use, that
 * plays the channel focused in the list in the preview's PlayerView (PlayerViewFactory kind 0,
 * layout live_card_preview). The page releases it when it leaves.
 */
class HostView(private val context: Context) {
    private var previewPlayer: ChannelPlayer? = null

    /** The channel focused in the page's live list, or null; the preview follows it. */
    val focused = mutableStateOf<ChannelEntry?>(null)

    /** True once the preview has played a channel: its last frame then stays while no channel is focused. */
    val started = mutableStateOf(false)

    /** The preview's live player, made on first use. */
    val player: ChannelPlayer
        get() = previewPlayer ?: ChannelPlayer(context.applicationContext, true, true).also { previewPlayer = it }

    /** Plays channel in the preview (resumes it if it is the channel already there). */
    fun show(channel: ChannelEntry, muted: Boolean) {
        val preview = player
        preview.player.volume = if (muted) 0f else 1f
        started.value = true
        if (preview.currentChannel?.id == channel.id) {
            preview.player.playWhenReady = true
        } else {
            preview.playChannel(channel, 0L)
        }
    }

    /** Holds the preview on its frame (focus left the list). */
    fun pause() {
        previewPlayer?.player?.playWhenReady = false
    }

    /** Stops and frees the preview (the page is left, or a channel opens full screen). */
    fun release() {
        focused.value = null
        started.value = false
        previewPlayer?.release()
        previewPlayer = null
    }

    companion object {
        @JvmField val DEFAULT_STYLE = HostStyle(12.dp, 1.dp)
    }
}

/** How the live preview of the home page is framed: its corner radius and border width. */
class HostStyle(val cornerRadius: Dp, val borderWidth: Dp)
