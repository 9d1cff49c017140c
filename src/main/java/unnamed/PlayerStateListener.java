package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * The channel load's player listener (ChannelLoadEffect). While the player plays the channel for
 * the screen (PlayerUiKt.matchesChannel), loadingState follows whether it plays and retryCount
 * its playback state (Player.STATE_*). The first time it is ready or plays, the channel counts as
 * started; a failure before that flags it (errorState) and the wait for it ends. ChannelPlayer's
 * own listener does the reconnecting, so a later start still counts.
 */
public final class PlayerStateListener implements Player.Listener {
    public final boolean $isChannelOnly;
    public final BooleanRef $ready;
    public final ChannelPlayer $channelPlayer;
    public final ChannelEntry $channel;
    public final MutableState $loadingState;
    public final MutableIntState $retryCount;
    public final BooleanRef $timedOut;
    public final ExoPlayer $player;
    public final MutableState $errorState;
    public final MutableState $visibility;

    public PlayerStateListener(final boolean $isChannelOnly, final BooleanRef $ready, final ChannelPlayer $channelPlayer, final ChannelEntry $channel, final MutableState $loadingState, final MutableIntState $retryCount, final BooleanRef $timedOut, final ExoPlayer $player, final MutableState $errorState, final MutableState $visibility) {
        this.$isChannelOnly = $isChannelOnly;
        this.$ready = $ready;
        this.$channelPlayer = $channelPlayer;
        this.$channel = $channel;
        this.$loadingState = $loadingState;
        this.$retryCount = $retryCount;
        this.$timedOut = $timedOut;
        this.$player = $player;
        this.$errorState = $errorState;
        this.$visibility = $visibility;
    }

    @Override
    public final void onPlaybackStateChanged(final int playbackState) {
        // Events of another channel (the one left, a film over the screen) are not this load's.
        if (!PlayerUiKt.matchesChannel(this.$isChannelOnly, this.$channelPlayer, this.$channel)) {
            return;
        }
        this.$retryCount.setIntValue(playbackState);
        if (playbackState == Player.STATE_READY) {
            ChannelLoadState.markStarted(this.$ready, this.$errorState, this.$visibility);
        }
    }

    @Override
    public final void onIsPlayingChanged(final boolean isPlaying) {
        if (!PlayerUiKt.matchesChannel(this.$isChannelOnly, this.$channelPlayer, this.$channel)) {
            return;
        }
        this.$loadingState.setValue(isPlaying);
        if (isPlaying) {
            ChannelLoadState.markStarted(this.$ready, this.$errorState, this.$visibility);
        }
    }

    @Override
    public final void onPlayerError(final PlaybackException error) {
        if (!PlayerUiKt.matchesChannel(this.$isChannelOnly, this.$channelPlayer, this.$channel)) {
            return;
        }
        this.$retryCount.setIntValue(this.$player.getPlaybackState());
        // Only a failure before the start flags the channel; once it has played, a drop is a
        // reconnect.
        if (!this.$ready.element) {
            this.$errorState.setValue(Boolean.TRUE);
            ChannelLoadState.endWait(this.$visibility);
        }
    }
}
