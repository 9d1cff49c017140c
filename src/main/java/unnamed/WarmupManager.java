package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The sections of the home page that CarouselSection draws, and the measures it lays the
 * "Populares" row out with. The sections themselves are the composables of HomeSections.kt.
 */
public final class WarmupManager {
    /** The horizontal content padding of the home page's rows (dp). */
    public static final float rowPadding = 4.0f;

    /** The gap between the items of the "Populares" row when five of them do not fill the width (dp). */
    public static final float popularGap = 14.0f;

    /**
     * The rows of the home page place themselves as their focus moves ("Populares" through
     * ItemPlacementContinuation, "Continuar assistindo" through its selected tile), so a focused
     * item does not scroll its row on its own.
     */
    public static final BringIntoViewSpec noAutoScroll = new BringIntoViewSpec() {
        @Override
        public float calculateScrollDistance(float offset, float size, float containerSize) {
            return 0.0f;
        }
    };

    private WarmupManager() {
    }

    public static void renderCountBadge(int count, Modifier modifier, Function0 onClick, Composer composer, int changed) {
        HomeSectionsKt.HomeCountBadge(count, modifier, onClick, composer, 0);
    }

    public static void renderSettingsButton(int changed, Composer composer, Function0 onClick, Modifier modifier) {
        HomeSectionsKt.HomeSettingsButton(onClick, modifier, composer, 0);
    }

    public static void renderClockLine(MutableLongState clock, Composer composer, int changed) {
        HomeSectionsKt.HomeClockLine(clock, composer, 0);
    }

    public static void renderSectionTitle(String title, Function0 active, Composer composer, int changed) {
        HomeSectionsKt.HomeRowTitle(title, active, composer, 0);
    }

    public static void renderLiveTvSide(HomeViewModel viewModel, ChannelEntry startChannel, HostView host, Function0 focusedChannel, Function0 showLastFrame, Function0 loading, List channels, MutableLongState clock, Function0 listFocused, Function0 rowFocused, Function0 muted, float listWidth, Pair previewBounds, Function0 filmsLead, Function0 onPlay, Function0 previewWidth, Function0 onDetails, Modifier modifier, Function1 onChannel, Composer composer, int changed) {
        HomeSectionsKt.LiveTvSide(viewModel, startChannel, host, focusedChannel, showLastFrame, loading, channels, clock, listFocused, rowFocused, muted, listWidth, previewBounds, filmsLead, onPlay, previewWidth, onDetails, modifier, onChannel, composer, 0, 0);
    }

    public static void renderFilmsSection(List films, Function0 stripFocused, Function0 rowFocused, Function0 emphasis, Function0 liveEmphasis, Function0 loadState, Function0 onOpen, boolean compact, Modifier modifier, Function0 onRetry, Composer composer, int changed) {
        HomeSectionsKt.FilmsSide(films, stripFocused, rowFocused, emphasis, liveEmphasis, loadState, onOpen, compact, modifier, onRetry, composer, 0);
    }
}
