package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Registers the channel's load listeners and a timeout. The returned ChannelLoadState receives
 * everything registered here so it can be undone.
 */
public final class ChannelLoadEffect implements ActionFunction
{
    public final ChannelPlayer $channelPlayer;
    public final boolean $isChannelOnly;
    public final ComposableContent $onReady;
    public final EqualityUtil $lifecycleOwner;
    public final ChannelEntry $channel;
    public final ChannelCallbacks $loadingState;
    public final ParcelableMutableIntState $retryCount;
    public final ChannelCallbacks $errorState;
    public final ChannelCallbacks $visibility;
    
    public ChannelLoadEffect(final ChannelPlayer $channelPlayer, final boolean $isChannelOnly, final ComposableContent $onReady, final EqualityUtil $lifecycleOwner, final ChannelEntry $channel, final ChannelCallbacks $loadingState, final ParcelableMutableIntState $retryCount, final ChannelCallbacks $errorState, final ChannelCallbacks $visibility) {
        this.$channelPlayer = $channelPlayer;
        this.$isChannelOnly = $isChannelOnly;
        this.$onReady = $onReady;
        this.$lifecycleOwner = $lifecycleOwner;
        this.$channel = $channel;
        this.$loadingState = $loadingState;
        this.$retryCount = $retryCount;
        this.$errorState = $errorState;
        this.$visibility = $visibility;
    }
    
    @Override
    public final Object invoke(final Object o) {
        ((EffectScope) o).getClass();
        final ChannelPlayer $channelPlayer = this.$channelPlayer;
        final PlayerEngine player = $channelPlayer.player;
        final Handler handler = new Handler(Looper.getMainLooper());
        final BooleanHolder booleanHolder = new BooleanHolder();
        final boolean $isChannelOnly = this.$isChannelOnly;
        final ChannelEntry $channel = this.$channel;
        // Counts as ready immediately when the player already matches this channel and can play.
        booleanHolder.value = (PlayerUiKt.matchesChannel($isChannelOnly, $channelPlayer, $channel) && player.canPlay());
        final BooleanHolder booleanHolder2 = new BooleanHolder();
        final BooleanHolder booleanHolder3 = new BooleanHolder();
        final PlayerStateListener instance = new PlayerStateListener($isChannelOnly, booleanHolder, $channelPlayer, $channel, this.$loadingState, this.$retryCount, booleanHolder2, player, this.$errorState, this.$visibility);
        final TimeoutRunnable instance2 = new TimeoutRunnable(booleanHolder2, handler, booleanHolder, player, this.$errorState, $isChannelOnly, $channelPlayer, $channel, this.$visibility);
        final ChannelLoadListener instance3 = new ChannelLoadListener($isChannelOnly, booleanHolder3, player, booleanHolder, booleanHolder2, this.$errorState, $channelPlayer, $channel, this.$visibility);
        // Only channel-only mode seeds the loading flag and retryCount. retryCount gets the resume
        // position when the player matches, otherwise 1.
        if ($isChannelOnly) {
            this.$loadingState.setValue(PlayerUiKt.matchesChannel($isChannelOnly, $channelPlayer, $channel) && player.canPlay());
            this.$retryCount.setIntValue(PlayerUiKt.matchesChannel($isChannelOnly, $channelPlayer, $channel) ? player.getResumePosition() : 1);
        }
        final ComposableContent $onReady = this.$onReady;
        final EqualityUtil $lifecycleOwner = this.$lifecycleOwner;
        // Listeners are registered only in channel-only mode or when onReady is given. Otherwise
        // nothing is attached.
        if ($isChannelOnly || $onReady != null) {
            player.listeners.add(instance);
            $lifecycleOwner.register(instance3);
        }
        if ($onReady != null) {
            // The 8-second timeout is armed only when onReady is given, and it runs on the main
            // thread.
            handler.postDelayed(instance2, 8000L);
        }
        return new ChannelLoadState(handler, instance2, $lifecycleOwner, instance3, player, instance, booleanHolder, booleanHolder2, this.$errorState, $isChannelOnly, $channelPlayer, $channel, this.$visibility);
    }
}
