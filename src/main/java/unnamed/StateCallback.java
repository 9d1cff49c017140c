package unnamed;

import android.os.SystemClock;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * The ChannelPlayer's own player listener: keeps its buffering, loading, message and error states
 * in step with the player and reconnects (scheduleReconnect, with backoff) when playback fails.
 */
public final class StateCallback implements Player.Listener {
    public final ChannelPlayer player;

    public StateCallback(ChannelPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        ChannelPlayer channelPlayer = this.player;
        channelPlayer.bufferingState.setValue(Boolean.valueOf(playbackState == Player.STATE_BUFFERING));
        if (playbackState == Player.STATE_READY) {
            // Only the first ready state after each prepare is timed.
            if (channelPlayer.readyTime == -1L) {
                channelPlayer.readyTime = SystemClock.elapsedRealtime();
            }
            channelPlayer.playbackStarted = true;
            // A stream that plays again ends the reconnect: spinner, message and error go away.
            channelPlayer.setLoading(false);
            channelPlayer.messageState.setValue(null);
            channelPlayer.errorState.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        ChannelPlayer channelPlayer = this.player;
        channelPlayer.lastErrorTime = SystemClock.elapsedRealtime();
        channelPlayer.errorCount++;
        channelPlayer.errorState.setValue(Boolean.TRUE);
        ChannelEntry entry = channelPlayer.channel;
        // A destination found earlier fails without retries (TimeoutDurationProvider); it is
        // dropped so the reconnect opens the channel's own address again.
        if (channelPlayer.usingRedirect && entry != null) {
            RedirectProber.redirectCache.remove(entry.url);
        }
        // After a failure the stream is read straight from the network, without the video cache.
        channelPlayer.cacheDisabled = true;
        channelPlayer.scheduleReconnect();
    }
}
