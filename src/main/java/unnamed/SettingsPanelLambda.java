/*
 * A Compose content lambda with three bodies, chosen by type, that read four shared Object slots
 * whose meaning changes with the branch. Type 0 fills the home page's overlay panel, remembering
 * an adapter in the composer only on first composition. Type 1 draws a bold title in a column,
 * then a subtitle and a button, each shown only when its text is non-null. Any other type builds
 * the player overlay: it reads channel settings and preferences and creates each callback once. It
 * stores each callback in the composer's remembered slots, rebuilds it only when its inputs
 * change, and passes them all to drawPlayerOverlay.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

/**
 * Implementing Function3 lets invoke take the composable scope, the Composer and the boxed changed
 * flags, in that order.
 */
public final class SettingsPanelLambda implements Function3 {
    // Selects which of the bodies in invoke runs.
    public final int type;
    /**
     * The four slots are untyped, and each branch casts them. Each constructor must therefore fill
     * them in the order its branch reads them back, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores home in fourth and playbackState in third, which is the order the default branch
     * reads them back in.
     */
    public SettingsPanelLambda(ChannelSettings channelSettings, SharedPreferences sharedPreferences, Home home, MutableState playbackState) {
        // Only 0 and 1 have cases in invoke, so the fixed type 2 falls through to the default
        // player branch.
        this.type = 2;
        this.first = channelSettings;
        this.second = sharedPreferences;
        this.fourth = home;
        this.third = playbackState;
    }

    /** The home page's overlay panel (type 0): its items, action, visibility state and view model. */
    public SettingsPanelLambda(List items, Function1 action, MutableState visible, HomeViewModel viewModel, int type) {
        // The branch is picked by the caller's type, not by this constructor. The argument order
        // matches the casts that case 0 makes.
        this.type = type;
        this.first = items;
        this.second = action;
        this.third = visible;
        this.fourth = viewModel;
    }

    @Override // unnamed.ComposableContent
    public final Object invoke(Object scope, Object composerObj, Object changedFlags) {
        // rememberedValue returns this marker when a slot has never been written, and it is
        // compared by identity.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.type) {
            case 0:
                List list = (List) firstValue;
                Function1 action = (Function1) secondValue;
                MutableState callbacks = (MutableState) thirdValue;
                HomeViewModel viewModel = (HomeViewModel) fourthValue;
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scope;
                Composer rowComposer = (Composer) composerObj;
                ((Integer) changedFlags).getClass();
                visibilityScope.getClass();
                // Not built (DispatchLambda has no body): DispatchLambda dispatchLambda = new DispatchLambda(action, callbacks, viewModel, 1);
                Object cachedAdapter = rowComposer.rememberedValue();
                // Whatever value gets stored, even null, replaces the empty marker. This check
                // therefore passes only on the first composition of this slot.
                if (cachedAdapter == empty) {
                    cachedAdapter = null; // not built (CallbackAdapter has no body): new CallbackAdapter(3, callbacks)
                    rowComposer.updateRememberedValue(cachedAdapter);
                }
                // Not built (renderNotificationsList has no body): HomeScreenComposables.renderNotificationsList(list, dispatchLambda, (Function0) cachedAdapter, rowComposer, 384);
                return unit;
            case 1:
                String title = (String) firstValue;
                String subtitle = (String) secondValue;
                String buttonText = (String) thirdValue;
                Function0 onClick = (Function0) fourthValue;
                ColumnScope columnScope = (ColumnScope) scope;
                Composer columnComposer = (Composer) composerObj;
                int columnChanged = ((Integer) changedFlags).intValue();
                columnScope.getClass();
                // The masked value is 16 only when bit 4 is set and bit 0 is clear. For example,
                // flags 16 or 18 give 16 and may skip if the composer allows it, while 17 gives 17
                // and always recomposes.
                if ((columnChanged & 17) == 16 && columnComposer.getSkipping()) {
                    columnComposer.skipToGroupEnd();
                    return unit;
                }
                TextComposables.text(title, null, Palette.textPrimary, FontSizes.title, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, columnComposer, 196992, 0, 131026);
                Modifier modifier = Modifier.Companion;
                if (subtitle != null) {
                    // Each optional part opens a group with its own key when shown, and with the
                    // shared key 2008621255 when hidden. The composer can then tell the two shapes
                    // apart, and both paths reach endReplaceGroup so every start is closed.
                    columnComposer.startReplaceGroup(2043197818);
                    // The height-6 gap is added only together with the subtitle, so a missing
                    // subtitle leaves no space under the title.
                    UpdateUi.ColumnContent(columnComposer, Sizes.height(modifier, 6.0f));
                    TextComposables.text(subtitle, null, Palette.textSecondary, FontSizes.body, null, null, 0L, null, 0L, 0, false, 0, 0, null, columnComposer, 384, 0, 131058);
                } else {
                    columnComposer.startReplaceGroup(2008621255);
                }
                columnComposer.endReplaceGroup();
                if (buttonText != null) {
                    columnComposer.startReplaceGroup(2043329971);
                    // The height-16 gap and the button appear together. onClick is handed to
                    // GhostButton as is.
                    UpdateUi.ColumnContent(columnComposer, Sizes.height(modifier, 16.0f));
                    MovieScreensKt.GhostButton(buttonText, onClick, columnComposer, 0);
                } else {
                    columnComposer.startReplaceGroup(2008621255);
                }
                columnComposer.endReplaceGroup();
                return unit;
            default:
                ChannelSettings channelSettings = (ChannelSettings) firstValue;
                SharedPreferences sharedPreferences = (SharedPreferences) secondValue;
                Home home = (Home) fourthValue;
                // home.state supplies the API client and the view model for the overlay outside
                // channel mode.
                HomeViewModel homeState = home.state;
                MutableState playbackState = (MutableState) thirdValue;
                ChannelPlayer channelPlayer = (ChannelPlayer) scope;
                Composer playerComposer = (Composer) composerObj;
                int playerChanged = ((Integer) changedFlags).intValue();
                channelPlayer.getClass();
                boolean channelMode = channelSettings.channelMode;
                ChannelAvailability availability = channelSettings.availability;
                // The movable group is keyed by the selected channel's id in channel mode, or by
                // "tv" otherwise, so remembered values below are tied to that key. In channel mode
                // selectedIndex must be a valid index into channels, or get throws
                // IndexOutOfBoundsException.
                playerComposer.startMovableGroup(-636039599, channelMode ? ((ChannelEntry) channelSettings.channels.get(channelSettings.selectedIndex)).id : "tv");
                // Missing keys fall back to skipIntro true, autoSkipIntro false and skipCredits
                // true.
                boolean skipIntro = sharedPreferences.getBoolean("skipIntro", true);
                boolean autoSkipIntro = sharedPreferences.getBoolean("autoSkipIntro", false);
                boolean skipCredits = sharedPreferences.getBoolean("skipCredits", true);
                MediaItem channelEpg = availability != null ? availability.epg : null;
                // This is true only when availability, its epg and that epg's episode are all
                // non-null. A null at any step gives false and leaves both episode actions null.
                boolean hasProgramInfo = (channelEpg != null ? channelEpg.episode : null) != null;
                ChannelAvailability headerSource = hasProgramInfo ? availability : null;
                Function1 loadPrevious;
                // Each optional callback uses a pair of keys one apart, one for the null path and
                // one for the built path. This keeps the remembered slot of the built path
                // separate from the empty group.
                if (headerSource == null) {
                    playerComposer.startReplaceGroup(1758025955);
                    playerComposer.endReplaceGroup();
                    loadPrevious = null;
                } else {
                    playerComposer.startReplaceGroup(1758025956);
                    // The non-short-circuit | makes both changed calls run on every composition,
                    // so each keeps its own slot in step. With ||, a true first check would skip
                    // the second call.
                    boolean changed = playerComposer.changedInstance(home) | playerComposer.changed(headerSource);
                    Object cached = playerComposer.rememberedValue();
                    if (changed || cached == empty) {
                        // The last argument, 0 here and 1 for the next, is the only thing that
                        // sets the previous and next actions apart.
                        cached = new EpisodeInfoAction(home, headerSource, null, 0);
                        playerComposer.updateRememberedValue(cached);
                    }
                    loadPrevious = (Function1) cached;
                    playerComposer.endReplaceGroup();
                }
                ChannelAvailability footerSource = hasProgramInfo ? availability : null;
                Function1 loadNext;
                if (footerSource == null) {
                    playerComposer.startReplaceGroup(1758260191);
                    playerComposer.endReplaceGroup();
                    loadNext = null;
                } else {
                    playerComposer.startReplaceGroup(1758260192);
                    boolean changed = playerComposer.changedInstance(home) | playerComposer.changed(footerSource);
                    Object cached = playerComposer.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new EpisodeInfoAction(home, footerSource, null, 1);
                        playerComposer.updateRememberedValue(cached);
                    }
                    loadNext = (Function1) cached;
                    playerComposer.endReplaceGroup();
                }
                Function1 loadSegments;
                // The segments and progress actions need only availability, not programInfo.
                if (availability == null) {
                    playerComposer.startReplaceGroup(1758542074);
                    playerComposer.endReplaceGroup();
                    loadSegments = null;
                } else {
                    playerComposer.startReplaceGroup(1758542075);
                    // The same two inputs as above are checked in the other order. Either way the
                    // action is rebuilt when the home instance or the availability changes.
                    boolean changed = playerComposer.changed(availability) | playerComposer.changedInstance(home);
                    Object cached = playerComposer.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new EpisodeInfoAction(null, home, availability);
                        playerComposer.updateRememberedValue(cached);
                    }
                    loadSegments = (Function1) cached;
                    playerComposer.endReplaceGroup();
                }
                Function2 saveProgress;
                if (availability == null) {
                    playerComposer.startReplaceGroup(1759059154);
                    playerComposer.endReplaceGroup();
                    saveProgress = null;
                } else {
                    playerComposer.startReplaceGroup(1759059155);
                    boolean changed = playerComposer.changedInstance(home) | playerComposer.changed(availability);
                    Object cached = playerComposer.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new WatchProgressWriter(null, home, availability);
                        playerComposer.updateRememberedValue(cached);
                    }
                    saveProgress = (Function2) cached;
                    playerComposer.endReplaceGroup();
                }
                List channels = channelSettings.channels;
                int selectedIndex = channelSettings.selectedIndex;
                boolean listChannelMode = channelSettings.channelMode;
                // Without availability the overlay gets position 0.
                long positionMs = availability != null ? availability.position : 0L;
                Function3 titleBlock;
                if (availability == null) {
                    playerComposer.startReplaceGroup(1759494425);
                    playerComposer.endReplaceGroup();
                    titleBlock = null;
                } else {
                    playerComposer.startReplaceGroup(1759494426);
                    boolean changed = playerComposer.changedInstance(home) | playerComposer.changed(availability);
                    Object cached = playerComposer.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new InfoContentAction(home, 2, availability);
                        playerComposer.updateRememberedValue(cached);
                    }
                    titleBlock = (Function3) cached;
                    playerComposer.endReplaceGroup();
                }
                // In channel mode both the guide repository and the overlay view model are null.
                // Otherwise both come from home.state.
                StreamRepository guide = channelMode ? null : homeState.getApiClient();
                HomeViewModel overlayViewModel = channelMode ? null : homeState;
                HomeViewModel favoriteState = home.state;
                boolean favoriteChanged = playerComposer.changedInstance(favoriteState);
                Object cachedIsFavorite = playerComposer.rememberedValue();
                if (favoriteChanged || cachedIsFavorite == empty) {
                    // The reference is bound to the current home.state, and a new one is built
                    // only when that instance changes. The toggle reference below follows the same
                    // rule.
                    cachedIsFavorite = new FavoriteFunctionReference(1, favoriteState, HomeViewModel.class, "isFavorite", "isFavorite(Lcom/calrolin/tv/Channel;)Z", 0, 8);
                    playerComposer.updateRememberedValue(cachedIsFavorite);
                }
                KFunction isFavorite = (KFunction) cachedIsFavorite;
                HomeViewModel toggleState = home.state;
                boolean toggleChanged = playerComposer.changedInstance(toggleState);
                Object cachedToggle = playerComposer.rememberedValue();
                if (toggleChanged || cachedToggle == empty) {
                    cachedToggle = new FavoriteFunctionReference(1, toggleState, HomeViewModel.class, "toggleFavorite", "toggleFavorite(Lcom/calrolin/tv/Channel;)V", 0, 9);
                    playerComposer.updateRememberedValue(cachedToggle);
                }
                KFunction toggleFavorite = (KFunction) cachedToggle;
                Object cachedOpen = playerComposer.rememberedValue();
                // Has no change check, so the action keeps the playbackState it first captured.
                // The playChannels below works the same way.
                if (cachedOpen == empty) {
                    cachedOpen = new OpenPlaybackAction(27, playbackState);
                    playerComposer.updateRememberedValue(cachedOpen);
                }
                Function1 openPlayback = (Function1) cachedOpen;
                Object cachedPlay = playerComposer.rememberedValue();
                if (cachedPlay == empty) {
                    cachedPlay = new PlayChannelAction(playbackState, 1, (byte) 0);
                    playerComposer.updateRememberedValue(cachedPlay);
                }
                Function2 playChannels = (Function2) cachedPlay;
                // The two FavoriteFunctionReference objects are also passed as ActionFunction, so each must satisfy both
                // that cast and ChannelPredicate.
                Function1 isFavoriteFunction = (Function1) isFavorite;
                Function1 toggleFavoriteFunction = (Function1) toggleFavorite;
                // The zap action is keyed on the channelSettings instance alone. A new
                // playbackState object does not rebuild it.
                boolean settingsChanged = playerComposer.changedInstance(channelSettings);
                Object cachedSelect = playerComposer.rememberedValue();
                if (settingsChanged || cachedSelect == empty) {
                    cachedSelect = new ChannelZapAction(channelSettings, 7, playbackState);
                    playerComposer.updateRememberedValue(cachedSelect);
                }
                Function1 selectChannel = (Function1) cachedSelect;
                // The leave action captures channelSettings, home and playbackState, and is
                // rebuilt when either of the first two instances changes.
                boolean clickChanged = playerComposer.changedInstance(channelSettings) | playerComposer.changedInstance(home);
                Object cachedLeave = playerComposer.rememberedValue();
                if (clickChanged || cachedLeave == empty) {
                    cachedLeave = new LeavePlayerAction(channelSettings, home, playbackState, 3);
                    playerComposer.updateRememberedValue(cachedLeave);
                }
                // Arguments are positional, so the callbacks must stay in this order. Only bits 1
                // to 3 of the incoming flags are passed on: for example, 22 & 14 gives 6.
                PlayerUiKt.drawPlayerOverlay(channels, selectedIndex, listChannelMode, positionMs, skipIntro, autoSkipIntro, skipCredits, hasProgramInfo, loadPrevious, loadNext, openPlayback, loadSegments, saveProgress, titleBlock, guide, overlayViewModel, playChannels, isFavoriteFunction, toggleFavoriteFunction, selectChannel, channelPlayer, (Function0) cachedLeave, playerComposer, 0, 0, playerChanged & 14);
                // This closes the movable group opened with the channel key. No path in this
                // branch returns before this point, so start and end stay balanced.
                playerComposer.endMovableGroup();
                return unit;
        }
    }

    /**
     * No checks are made here. With type 1 the slots must hold String, String, String and
     * Function0, and any other type other than 0 needs the player branch's types.
     */
    public SettingsPanelLambda(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
