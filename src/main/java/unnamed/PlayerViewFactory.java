/*
 * Function1 whose kind, fixed at construction, selects one of five jobs tied to the ExoPlayer of a
 * shared ChannelPlayer. Kinds 0 and 3 treat the argument as a Context and return a new PlayerView
 * bound to that player. Kinds 1 and 2 ignore the argument and return a ChannelPlayerDelegate built
 * with 0 or 1. Any other kind treats the argument as an existing PlayerView, rebinds it and
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import kotlin.jvm.functions.Function1;

import com.calrolin.tv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerViewFactory implements Function1 {

    public final int kind;
    public final ChannelPlayer playerHolder;

    public PlayerViewFactory(ChannelPlayer playerHolder, int kind) {
        this.kind = kind;
        this.playerHolder = playerHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ChannelPlayer channelPlayer = this.playerHolder;

        switch (kind) {
            case 0: {
                Context context = (Context) obj;
                // The layout is inflated with no parent, so its root must itself be a PlayerView
                // or the cast below fails.
                View inflated = LayoutInflater.from(context).inflate(R.layout.live_card_preview, null);
                PlayerView playerView = (PlayerView) inflated;
                playerView.setDescendantFocusability(393216);
                playerView.setImportantForAccessibility(4);
                // The preview view itself cannot take focus in either normal or touch focus mode.
                playerView.setFocusable(false);
                playerView.setFocusableInTouchMode(false);
                playerView.setShowBuffering(0);
                ExoPlayer exoPlayer = channelPlayer.player;
                playerView.setPlayer(exoPlayer);
                return playerView;
            }
            case 1: {
                ChannelPlayerDelegate delegate = new ChannelPlayerDelegate(channelPlayer, 0);
                return delegate;
            }
            case 2: {
                ChannelPlayerDelegate delegate = new ChannelPlayerDelegate(channelPlayer, 1);
                return delegate;
            }
            // Built in code rather than from a layout, without the playback controller, keeping
            // the screen on and keeping the last shown content when the player is reset.
            case 3: {
                Context context = (Context) obj;
                PlayerView view = new PlayerView(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                view.setUseController(false);
                view.setKeepScreenOn(true);
                view.setFocusable(false);
                view.setDescendantFocusability(393216);
                view.setKeepContentOnPlayerReset(true);
                view.setShutterBackgroundColor(0);
                view.setShowBuffering(0);
                view.setResizeMode(0);
                view.setPlayer(channelPlayer.player);
                return view;
            }
            default: {
                PlayerView playerView = (PlayerView) obj;
                Player currentPlayer = playerView.getPlayer();
                ExoPlayer selectedPlayer = channelPlayer.player;
                // Rebinds only when the view holds a different player, so repeated calls with the
                // same player leave it untouched.
                if (currentPlayer != selectedPlayer) {
                    playerView.setPlayer(selectedPlayer);
                }
                return unit;
            }
        }
    }
}
