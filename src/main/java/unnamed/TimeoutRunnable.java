package unnamed;

import android.os.Handler;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * The channel load's watchdog (ChannelLoadEffect posts it 8 s after the load begins when someone
 * waits for the channel): a channel that has not started by then is flagged (errorState) and the
 * wait for it ends. ChannelPlayer goes on trying; a later start takes the flag back.
 */
public final class TimeoutRunnable implements Runnable {
    public final BooleanRef $timedOut;
    public final Handler $handler;
    public final BooleanRef $ready;
    public final ExoPlayer $player;
    public final MutableState $errorState;
    public final boolean $isChannelOnly;
    public final ChannelPlayer $channelPlayer;
    public final ChannelEntry $channel;
    public final MutableState $visibility;

    public TimeoutRunnable(final BooleanRef $timedOut, final Handler $handler, final BooleanRef $ready, final ExoPlayer $player, final MutableState $errorState, final boolean $isChannelOnly, final ChannelPlayer $channelPlayer, final ChannelEntry $channel, final MutableState $visibility) {
        this.$timedOut = $timedOut;
        this.$handler = $handler;
        this.$ready = $ready;
        this.$player = $player;
        this.$errorState = $errorState;
        this.$isChannelOnly = $isChannelOnly;
        this.$channelPlayer = $channelPlayer;
        this.$channel = $channel;
        this.$visibility = $visibility;
    }

    @Override
    public final void run() {
        this.$timedOut.element = true;
        if (this.$ready.element) {
            return;
        }
        // A channel that plays by now started even if no listener call said so.
        if (PlayerUiKt.matchesChannel(this.$isChannelOnly, this.$channelPlayer, this.$channel) && this.$player.isPlaying()) {
            ChannelLoadState.markStarted(this.$ready, this.$errorState, this.$visibility);
            return;
        }
        this.$errorState.setValue(Boolean.TRUE);
        ChannelLoadState.endWait(this.$visibility);
    }
}
