/*
 * When invoked, it passes the first PlayerView, the player and the channel entry's id to
 * HomeScreenComposables.captureVideoFrame. If isReady still yields false, it schedules a
 * DelayedCapture on the main handler after 400 ms, storing it in
 * HomeScreenComposables.pendingState.
 */
package unnamed;

import androidx.media3.ui.PlayerView;

public final class PlayerViewBinder implements EffectCallback {
    public final PlayerView[] views;
    public final ChannelPlayer playerState;
    public final ChannelEntry config;
    public final ValueSupplier isReady;

    public PlayerViewBinder(PlayerView[] views, ChannelPlayer playerState, ChannelEntry config, ValueSupplier isReady) {
        this.views = views;
        this.playerState = playerState;
        this.config = config;
        this.isReady = isReady;
    }

    @Override
    public final void invoke() {
        // Only views[0] is used; an empty array throws ArrayIndexOutOfBoundsException here.
        HomeScreenComposables.captureVideoFrame(this.views[0], this.playerState, this.config.id);
        if (((Boolean) this.isReady.get()).booleanValue()) {
            return;
        }
        // Not ready yet: try again shortly
        DelayedCapture retry = new DelayedCapture(this.isReady, 0, this.playerState);
        HomeScreenComposables.pendingState = retry;
        HomeScreenComposables.mainHandler.postDelayed(retry, 400L);
    }
}
