package unnamed;

import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

/**
 * Logs, once per channel, how long after playChannel the first load completed, the first frame
 * was drawn and the player got ready. playChannel clears the three flags.
 */
public final class AnalyticsCallback implements AnalyticsListener {
    public final ChannelPlayer player;
    public boolean loadReported;
    public boolean frameReported;
    public boolean readyReported;

    public AnalyticsCallback(ChannelPlayer channelPlayer) {
        this.player = channelPlayer;
    }

    @Override
    public final void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (!this.loadReported) {
            this.loadReported = true;
            Log.i("SynapsePlayer", "primeira carga em " + this.player.getElapsedSinceLoad() + " ms");
        }
    }

    @Override
    public final void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        if (!this.frameReported) {
            this.frameReported = true;
            Log.i("SynapsePlayer", "primeiro quadro em " + this.player.getElapsedSinceLoad() + " ms");
        }
    }

    @Override
    public final void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
        if (state == Player.STATE_READY && !this.readyReported) {
            this.readyReported = true;
            Log.i("SynapsePlayer", "pronto em " + this.player.getElapsedSinceLoad() + " ms");
        }
    }
}
