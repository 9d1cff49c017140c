package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * The channel load's lifecycle observer (ChannelLoadEffect). In the background the live stream is
 * stopped (observePlayer) and tuned again on return, so a load cut by ON_STOP is checked again on
 * ON_START: a flag the 8 s set meanwhile was not the channel's failure and goes, and a channel
 * that already plays counts as started.
 */
public final class ChannelLoadListener implements LifecycleEventObserver {
    public final boolean $isChannelOnly;
    public final BooleanRef $stopped;
    public final ExoPlayer $player;
    public final BooleanRef $ready;
    public final BooleanRef $timedOut;
    public final MutableState $errorState;
    public final ChannelPlayer $channelPlayer;
    public final ChannelEntry $channel;
    public final MutableState $visibility;

    public ChannelLoadListener(final boolean $isChannelOnly, final BooleanRef $stopped, final ExoPlayer $player, final BooleanRef $ready, final BooleanRef $timedOut, final MutableState $errorState, final ChannelPlayer $channelPlayer, final ChannelEntry $channel, final MutableState $visibility) {
        this.$isChannelOnly = $isChannelOnly;
        this.$stopped = $stopped;
        this.$player = $player;
        this.$ready = $ready;
        this.$timedOut = $timedOut;
        this.$errorState = $errorState;
        this.$channelPlayer = $channelPlayer;
        this.$channel = $channel;
        this.$visibility = $visibility;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            // Only a load still waiting for its start is cut.
            if (!this.$ready.element) {
                this.$stopped.element = true;
            }
        } else if (event == Lifecycle.Event.ON_START && this.$stopped.element) {
            this.$stopped.element = false;
            if (this.$ready.element) {
                return;
            }
            if (this.$timedOut.element) {
                this.$errorState.setValue(Boolean.FALSE);
            }
            if (PlayerUiKt.matchesChannel(this.$isChannelOnly, this.$channelPlayer, this.$channel) && this.$player.isPlaying()) {
                ChannelLoadState.markStarted(this.$ready, this.$errorState, this.$visibility);
            }
        }
    }
}
