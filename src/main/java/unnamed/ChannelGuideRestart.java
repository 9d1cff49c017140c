/*
 * Stores the full argument list of one ChannelGuidePanel.ChannelGuide call so Compose can run the
 * panel again on its own. The list runs from the view model and category state, through the
 * channel list, focus, version group and playing id, to the clock value, the list's scroll state
 * and the modifier. invoke drops the runtime's int and replays the saved changed bits with bit 0
 * set, which forces the body to run.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of ChannelGuidePanel.ChannelGuide: recomposes the channel panel with the same
 * arguments.
 */
public final class ChannelGuideRestart extends Lambda implements Function2 {
    public final HomeViewModel homeViewModel;
    public final int categoryIndex;
    public final List categories;
    public final boolean categoriesOpen;
    public final int focusedCategory;
    public final int selectedCategory;
    public final List channels;
    public final int focusedChannel;
    /**
     * Null for the main list and set when the list shows the versions of one channel; in
     * ChannelListContent it also decides each row's number and the playing test.
     */
    public final ChannelEntry versionGroup;
    public final String version;
    public final long time;
    /**
     * The same LazyListState object is handed back, so the replayed panel keeps its scroll
     * position.
     */
    public final LazyListState listState;
    public final Modifier modifier;
    public final int changed;

    public ChannelGuideRestart(HomeViewModel homeViewModel, int categoryIndex, List categories, boolean categoriesOpen, int focusedCategory, int selectedCategory, List channels, int focusedChannel, ChannelEntry versionGroup, String version, long time, LazyListState listState, Modifier modifier, int changed) {
        super(2);
        this.homeViewModel = homeViewModel;
        this.categoryIndex = categoryIndex;
        this.categories = categories;
        this.categoriesOpen = categoriesOpen;
        this.focusedCategory = focusedCategory;
        this.selectedCategory = selectedCategory;
        this.channels = channels;
        this.focusedChannel = focusedChannel;
        this.versionGroup = versionGroup;
        this.version = version;
        this.time = time;
        this.listState = listState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        ChannelGuidePanel.ChannelGuide(this.homeViewModel, this.categoryIndex, this.categories, this.categoriesOpen, this.focusedCategory, this.selectedCategory, this.channels, this.focusedChannel, this.versionGroup, this.version, this.time, this.listState, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
