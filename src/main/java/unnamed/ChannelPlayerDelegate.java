package unnamed;

/**
 * Merged lambda class of ChannelPlayer. Kind 2 is the player's reconnect runnable, posted by
 * scheduleReconnect after the backoff delay.
 */
public final class ChannelPlayerDelegate implements Runnable {
    public final ChannelPlayer player;
    public final int kind;

    public ChannelPlayerDelegate(ChannelPlayer channelPlayer, int kind) {
        this.player = channelPlayer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ChannelPlayer channelPlayer = this.player;
        switch (this.kind) {
            default:
                // The reconnect is no longer pending, so the next failure can schedule another
                // one. getPosition gives where playback was (seekable streams) or the sentinel.
                channelPlayer.reconnectScheduled = false;
                channelPlayer.prepareSource(channelPlayer.getPosition());
                return;
        }
    }
}
