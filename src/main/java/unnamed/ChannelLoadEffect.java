/*
 * Sets up, when a disposable effect starts, the tracking of whether a channel's player has become
 * ready. Three shared boolean flags (ready, timed out and stopped) are created here and handed to
 * a player listener, a timeout runnable on the main thread and a lifecycle observer, so each of
 * them sees what the others set. The returned ChannelLoadState gets the handler, runnable,
 * lifecycle, observer, listener and flags, so the same objects can be reached when the effect is
 * disposed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ChannelLoadEffect implements Function1
{
    public final ChannelPlayer $channelPlayer;
    public final boolean $isChannelOnly;
    public final Function0 $onReady;
    public final Lifecycle $lifecycleOwner;
    public final ChannelEntry $channel;
    public final MutableState $loadingState;
    public final MutableIntState $retryCount;
    public final MutableState $errorState;
    public final MutableState $visibility;
    
    public ChannelLoadEffect(final ChannelPlayer $channelPlayer, final boolean $isChannelOnly, final Function0 $onReady, final Lifecycle $lifecycleOwner, final ChannelEntry $channel, final MutableState $loadingState, final MutableIntState $retryCount, final MutableState $errorState, final MutableState $visibility) {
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
    public final Object invoke(final Object effectScope) {
        ((DisposableEffectScope) effectScope).getClass();
        final ChannelPlayer $channelPlayer = this.$channelPlayer;
        final ExoPlayer player = $channelPlayer.player;
        // The handler uses the main looper, so the timeout runnable posted below runs on the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final BooleanRef ready = new BooleanRef();
        final boolean $isChannelOnly = this.$isChannelOnly;
        final ChannelEntry $channel = this.$channel;
        // Starts as true only when the player already holds this channel and is playing, so a
        // stream that is already running counts as ready at once.
        ready.element = (PlayerUiKt.matchesChannel($isChannelOnly, $channelPlayer, $channel) && player.isPlaying());
        final BooleanRef timedOut = new BooleanRef();
        final BooleanRef stopped = new BooleanRef();
        final PlayerStateListener stateListener = new PlayerStateListener($isChannelOnly, ready, $channelPlayer, $channel, this.$loadingState, this.$retryCount, timedOut, player, this.$errorState, this.$visibility);
        final TimeoutRunnable timeout = new TimeoutRunnable(timedOut, handler, ready, player, this.$errorState, $isChannelOnly, $channelPlayer, $channel, this.$visibility);
        final ChannelLoadListener lifecycleObserver = new ChannelLoadListener($isChannelOnly, stopped, player, ready, timedOut, this.$errorState, $channelPlayer, $channel, this.$visibility);
        // In channel-only mode the loading and int states are seeded from the player right away.
        // When the player holds another channel, the int state gets 1, which is the idle playback
        // state in Media3.
        if ($isChannelOnly) {
            this.$loadingState.setValue(PlayerUiKt.matchesChannel($isChannelOnly, $channelPlayer, $channel) && player.isPlaying());
            this.$retryCount.setIntValue(PlayerUiKt.matchesChannel($isChannelOnly, $channelPlayer, $channel) ? player.getPlaybackState() : 1);
        }
        final Function0 $onReady = this.$onReady;
        final Lifecycle $lifecycleOwner = this.$lifecycleOwner;
        // The listener and observer are attached only when something consumes the outcome:
        // channel-only mode or an onReady callback.
        if ($isChannelOnly || $onReady != null) {
            player.addListener(stateListener);
            $lifecycleOwner.addObserver(lifecycleObserver);
        }
        // The 8-second timeout is posted here only when an onReady callback is given.
        if ($onReady != null) {
            handler.postDelayed(timeout, 8000L);
        }
        return new ChannelLoadState(handler, timeout, $lifecycleOwner, lifecycleObserver, player, stateListener, ready, timedOut, this.$errorState, $isChannelOnly, $channelPlayer, $channel, this.$visibility);
    }
}
