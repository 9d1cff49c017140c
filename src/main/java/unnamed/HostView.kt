package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

/**
 * The live preview of the home page's "TV ao vivo" side:
 * one live player, made on first use, that plays the channel focused in the list in the preview's
 * PlayerView (PlayerViewFactory kind 0, layout live_card_preview). The page releases it when it
 * leaves.
 */
class HostView(private val context: Context) {
    private var previewPlayer: ChannelPlayer? = null

    /** The channel focused in the page's live list, or null; the preview follows it. */
    val focused = mutableStateOf<ChannelEntry?>(null)

    /** True once the preview is on: its video (or, with no channel focused, its last frame) shows. */
    val started = mutableStateOf(false)

    /** The preview's live player, made on first use. */
    val channelPlayer: ChannelPlayer
        get() = previewPlayer ?: ChannelPlayer(context.applicationContext, true, true).also { previewPlayer = it }

    val player: ExoPlayer
        get() = channelPlayer.player

    fun setActive(active: Boolean) {
        started.value = active
    }

    /** The id of the channel in the preview, or null before the first. */
    fun currentId(): String? = previewPlayer?.currentChannel?.id

    /** Plays target in the preview, from position (ms, 0 for the live edge). */
    fun switchTo(target: ChannelEntry, position: Long) {
        channelPlayer.playChannel(target, position)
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

/** A new channel in the preview: its loading line starts empty and its frame count from zero. */
fun resetProgress(progress: MutableState<Any?>, frames: MutableIntState) {
    progress.value = 0f
    frames.intValue = 0
}
