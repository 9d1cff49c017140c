package unnamed;

import android.os.Handler;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * What ChannelLoadEffect leaves behind: disposing it (the channel left, a film over the screen,
 * the screen gone) cancels the 8 s timeout and removes the lifecycle observer and the player
 * listener. A channel left before it started or had its 8 s no longer holds the wait, and its
 * flag (errorState) goes with it. [visibility] is true while someone waits for the load (the
 * splash); it goes false once, and stays.
 */
public final class ChannelLoadState implements DisposableEffectResult {
    public final Handler $handler;
    public final TimeoutRunnable $timeout;
    public final Lifecycle $lifecycle;
    public final ChannelLoadListener $observer;
    public final ExoPlayer $player;
    public final PlayerStateListener $listener;
    public final BooleanRef $ready;
    public final BooleanRef $timedOut;
    public final MutableState $errorState;
    public final boolean $isChannelOnly;
    public final ChannelPlayer $channelPlayer;
    public final ChannelEntry $channel;
    public final MutableState $visibility;

    public ChannelLoadState(final Handler $handler, final TimeoutRunnable $timeout, final Lifecycle $lifecycle, final ChannelLoadListener $observer, final ExoPlayer $player, final PlayerStateListener $listener, final BooleanRef $ready, final BooleanRef $timedOut, final MutableState $errorState, final boolean $isChannelOnly, final ChannelPlayer $channelPlayer, final ChannelEntry $channel, final MutableState $visibility) {
        this.$handler = $handler;
        this.$timeout = $timeout;
        this.$lifecycle = $lifecycle;
        this.$observer = $observer;
        this.$player = $player;
        this.$listener = $listener;
        this.$ready = $ready;
        this.$timedOut = $timedOut;
        this.$errorState = $errorState;
        this.$isChannelOnly = $isChannelOnly;
        this.$channelPlayer = $channelPlayer;
        this.$channel = $channel;
        this.$visibility = $visibility;
    }

    @Override
    public final void dispose() {
        this.$handler.removeCallbacks(this.$timeout);
        this.$lifecycle.removeObserver(this.$observer);
        this.$player.removeListener(this.$listener);
        if (!this.$ready.element && !this.$timedOut.element) {
            endWait(this.$visibility);
        }
        this.$errorState.setValue(Boolean.FALSE);
    }

    /** The channel started: the wait for it ends, and a flag set before (a failure, the 8 s) goes. */
    public static void markStarted(final BooleanRef ready, final MutableState errorState, final MutableState visibility) {
        if (ready.element) {
            return;
        }
        ready.element = true;
        errorState.setValue(Boolean.FALSE);
        endWait(visibility);
    }

    /** The load is over (started, failed, 8 s or left): whoever waited for it stops waiting. */
    public static void endWait(final MutableState visibility) {
        visibility.setValue(Boolean.FALSE);
    }
}
