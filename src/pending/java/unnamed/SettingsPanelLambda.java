package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/**
 * One class with several bodies: type picks which one invoke runs, and first to fourth carry that
 * body's captured values. Each body casts them to its own types, so the two must be chosen
 * together.
 */
public final class SettingsPanelLambda implements ComposableContent {
    // Selects which of the bodies in invoke runs.
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores home in fourth and channelCallbacks in third, which is the order the default branch
     * reads them back in.
     */
    public SettingsPanelLambda(ChannelSettings channelSettings, SharedPreferences sharedPreferences, Home home, ChannelCallbacks channelCallbacks) {
        this.type = 2;
        this.first = channelSettings;
        this.second = sharedPreferences;
        this.fourth = home;
        this.third = channelCallbacks;
    }

    @Override // unnamed.ComposableContent
    public final Object invoke(Object scope, Object composerObj, Object changedFlags) {
        AlphabetFactory alphabetFactory = Fonts.emptyMarker;
        yu2 unit = yu2.a;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.type) {
            case 0:
                List list = (List) firstValue;
                ActionFunction action = (ActionFunction) secondValue;
                ChannelCallbacks callbacks = (ChannelCallbacks) thirdValue;
                HomeViewModel viewModel = (HomeViewModel) fourthValue;
                ab rowScope = (ab) scope;
                hu rowComposer = (hu) composerObj;
                ((Integer) changedFlags).getClass();
                // getClass on a null scope throws NullPointerException before anything is drawn.
                rowScope.getClass();
                DispatchLambda dispatchLambda = new DispatchLambda(action, callbacks, viewModel, 1);
                Object cachedAdapter = rowComposer.K();
                // The adapter is built only when K() returns the empty marker. It is then passed
                // to e0, and any other value from K() is reused as it is.
                if (cachedAdapter == alphabetFactory) {
                    cachedAdapter = new CallbackAdapter(3, callbacks);
                    rowComposer.e0(cachedAdapter);
                }
                HomeScreenComposables.renderNotificationsList(list, dispatchLambda, (ValueSupplier) cachedAdapter, rowComposer, 384);
                return unit;
            case 1:
                String title = (String) firstValue;
                String subtitle = (String) secondValue;
                String buttonText = (String) thirdValue;
                ValueSupplier onClick = (ValueSupplier) fourthValue;
                es columnScope = (es) scope;
                hu columnComposer = (hu) composerObj;
                int columnChanged = ((Integer) changedFlags).intValue();
                columnScope.getClass();
                // Skips the body only when bit 0 is clear, bit 4 is set and B() is true. For
                // example, 16 & 17 = 16 skips, but 17 & 17 = 17 draws.
                if ((columnChanged & 17) == 16 && columnComposer.B()) {
                    columnComposer.P();
                    return unit;
                }
                ep2.b(title, null, MovieScreensKt.primaryColor, TextStyles.Headline, wm0.n, null, 0L, null, 0L, 0, false, 0, 0, null, columnComposer, 196992, 0, 131026);
                mj1 modifier = mj1.a;
                // Each branch opens a group with V and the shared p(false) below closes it, so
                // every path makes exactly one V/p pair.
                if (subtitle != null) {
                    columnComposer.V(2043197818);
                    UpdateUi.ColumnContent(columnComposer, androidx.compose.foundation.layout.d.d(modifier, 6.0f));
                    ep2.b(subtitle, null, MovieScreensKt.focusColor, TextStyles.Caption, null, null, 0L, null, 0L, 0, false, 0, 0, null, columnComposer, 384, 0, 131058);
                } else {
                    columnComposer.V(2008621255);
                }
                columnComposer.p(false);
                // onClick is passed on only when buttonText is non-null. A null buttonText shows
                // no button, whatever onClick holds.
                if (buttonText != null) {
                    columnComposer.V(2043329971);
                    UpdateUi.ColumnContent(columnComposer, androidx.compose.foundation.layout.d.d(modifier, 16.0f));
                    MovieScreensKt.TextButton(buttonText, onClick, columnComposer, 0);
                } else {
                    columnComposer.V(2008621255);
                }
                columnComposer.p(false);
                return unit;
            default:
                ChannelSettings channelSettings = (ChannelSettings) firstValue;
                SharedPreferences sharedPreferences = (SharedPreferences) secondValue;
                Home home = (Home) fourthValue;
                HomeViewModel homeState = home.state;
                ChannelCallbacks playerCallbacks = (ChannelCallbacks) thirdValue;
                ChannelPlayer channelPlayer = (ChannelPlayer) scope;
                hu playerComposer = (hu) composerObj;
                int playerChanged = ((Integer) changedFlags).intValue();
                channelPlayer.getClass();
                boolean channelMode = channelSettings.channelMode;
                ChannelAvailability availability = channelSettings.availability;
                // In channel mode selectedIndex must be a valid index into channels, or get throws
                // IndexOutOfBoundsException. Otherwise the key is the fixed "tv". This T is closed
                // by the p(false) just before the return.
                playerComposer.T(-636039599, channelMode ? ((ChannelEntry) channelSettings.channels.get(channelSettings.selectedIndex)).id : "tv");
                // Defaults apply when a key is absent: skip intro on, auto-skip off, skip credits
                // on.
                boolean skipIntro = sharedPreferences.getBoolean("skipIntro", true);
                boolean autoSkipIntro = sharedPreferences.getBoolean("autoSkipIntro", false);
                boolean skipCredits = sharedPreferences.getBoolean("skipCredits", true);
                ChannelEpg channelEpg = availability != null ? availability.epg : null;
                // Null-safe at every step, so it is false when availability or its epg is null.
                boolean hasProgramInfo = (channelEpg != null ? channelEpg.programInfo : null) != null;
                // Non-null only when availability exists and its programInfo is set. The header
                // and footer use the same test.
                ChannelAvailability headerSource = (availability != null && availability.epg.programInfo != null) ? availability : null;
                ActionFunction headerContent;
                if (headerSource == null) {
                    playerComposer.V(1758025955);
                    playerComposer.p(false);
                    headerContent = null;
                } else {
                    playerComposer.V(1758025956);
                    // Uses | rather than ||, so both h and f run on every pass even when the first
                    // already reports a change.
                    boolean changed = playerComposer.h(home) | playerComposer.f(headerSource);
                    Object cached = playerComposer.K();
                    if (changed || cached == alphabetFactory) {
                        // The last argument, 0 here and 1 for the footer, is the only thing that
                        // sets the header and footer actions apart.
                        cached = new EpisodeInfoAction(home, headerSource, null, 0);
                        playerComposer.e0(cached);
                    }
                    headerContent = (ActionFunction) cached;
                    playerComposer.p(false);
                }
                ChannelAvailability footerSource = (availability != null && availability.epg.programInfo != null) ? availability : null;
                ActionFunction footerContent;
                if (footerSource == null) {
                    playerComposer.V(1758260191);
                    playerComposer.p(false);
                    footerContent = null;
                } else {
                    playerComposer.V(1758260192);
                    boolean changed = playerComposer.h(home) | playerComposer.f(footerSource);
                    Object cached = playerComposer.K();
                    if (changed || cached == alphabetFactory) {
                        cached = new EpisodeInfoAction(home, footerSource, null, 1);
                        playerComposer.e0(cached);
                    }
                    footerContent = (ActionFunction) cached;
                    playerComposer.p(false);
                }
                ActionFunction errorContent;
                // The error and item actions need only availability, not programInfo.
                if (availability == null) {
                    playerComposer.V(1758542074);
                    playerComposer.p(false);
                    errorContent = null;
                } else {
                    playerComposer.V(1758542075);
                    boolean changed = playerComposer.f(availability) | playerComposer.h(home);
                    Object cached = playerComposer.K();
                    if (changed || cached == alphabetFactory) {
                        cached = new EpisodeInfoAction(null, home, availability);
                        playerComposer.e0(cached);
                    }
                    errorContent = (ActionFunction) cached;
                    playerComposer.p(false);
                }
                ComposeFunction2 itemTemplate;
                if (availability == null) {
                    playerComposer.V(1759059154);
                    playerComposer.p(false);
                    itemTemplate = null;
                } else {
                    playerComposer.V(1759059155);
                    boolean changed = playerComposer.h(home) | playerComposer.f(availability);
                    Object cached = playerComposer.K();
                    if (changed || cached == alphabetFactory) {
                        cached = new ChannelInfoWatcher(null, home, availability);
                        playerComposer.e0(cached);
                    }
                    itemTemplate = (ComposeFunction2) cached;
                    playerComposer.p(false);
                }
                List channels = channelSettings.channels;
                int selectedIndex = channelSettings.selectedIndex;
                boolean listChannelMode = channelSettings.channelMode;
                // Falls back to 0 when there is no availability.
                long positionMs = availability != null ? availability.positionMs : 0L;
                ComposableContent listContent;
                if (availability == null) {
                    playerComposer.V(1759494425);
                    playerComposer.p(false);
                    listContent = null;
                } else {
                    playerComposer.V(1759494426);
                    boolean changed = playerComposer.h(home) | playerComposer.f(availability);
                    Object cached = playerComposer.K();
                    if (changed || cached == alphabetFactory) {
                        cached = new InfoContentAction(home, 2, availability);
                        playerComposer.e0(cached);
                    }
                    listContent = (ComposableContent) cached;
                    playerComposer.p(false);
                }
                // In channel mode the repository and view model are passed as null.
                StreamRepository scrollState = channelMode ? null : homeState.apiClient;
                HomeViewModel selectedChannel = channelMode ? null : homeState;
                HomeViewModel favoriteState = home.state;
                boolean favoriteChanged = playerComposer.h(favoriteState);
                Object cachedIsFavorite = playerComposer.K();
                if (favoriteChanged || cachedIsFavorite == alphabetFactory) {
                    // Rebuilt whenever h reports home.state as changed, so it always targets the
                    // current view model.
                    cachedIsFavorite = new y4(1, favoriteState, HomeViewModel.class, "isFavorite", "isFavorite(Lcom/calrolin/tv/Channel;)Z", 0, 8);
                    playerComposer.e0(cachedIsFavorite);
                }
                ChannelPredicate isFavorite = (ChannelPredicate) cachedIsFavorite;
                HomeViewModel toggleState = home.state;
                boolean toggleChanged = playerComposer.h(toggleState);
                Object cachedToggle = playerComposer.K();
                if (toggleChanged || cachedToggle == alphabetFactory) {
                    cachedToggle = new y4(1, toggleState, HomeViewModel.class, "toggleFavorite", "toggleFavorite(Lcom/calrolin/tv/Channel;)V", 0, 9);
                    playerComposer.e0(cachedToggle);
                }
                ChannelPredicate toggleFavorite = (ChannelPredicate) cachedToggle;
                Object cachedEmpty = playerComposer.K();
                // Has no change check, so the adapter keeps the playerCallbacks it first captured.
                // The toolbar below works the same way.
                if (cachedEmpty == alphabetFactory) {
                    cachedEmpty = new FavoriteAdapter(27, playerCallbacks);
                    playerComposer.e0(cachedEmpty);
                }
                ActionFunction emptyContent = (ActionFunction) cachedEmpty;
                Object cachedToolbar = playerComposer.K();
                if (cachedToolbar == alphabetFactory) {
                    cachedToolbar = new WatchAdapter(playerCallbacks, 1, (byte) 0);
                    playerComposer.e0(cachedToolbar);
                }
                ComposeFunction2 toolbarContent = (ComposeFunction2) cachedToolbar;
                // The two y4 objects are also passed as ActionFunction, so each must satisfy both
                // that cast and ChannelPredicate.
                ActionFunction leadingContent = (ActionFunction) isFavorite;
                ActionFunction trailingContent = (ActionFunction) toggleFavorite;
                boolean settingsChanged = playerComposer.h(channelSettings);
                Object cachedOverlay = playerComposer.K();
                if (settingsChanged || cachedOverlay == alphabetFactory) {
                    cachedOverlay = new SelectionAdapter(channelSettings, 7, playerCallbacks);
                    playerComposer.e0(cachedOverlay);
                }
                ActionFunction overlayContent = (ActionFunction) cachedOverlay;
                // Keyed on both channelSettings and home, because the handler captures both.
                boolean clickChanged = playerComposer.h(channelSettings) | playerComposer.h(home);
                Object cachedClick = playerComposer.K();
                if (clickChanged || cachedClick == alphabetFactory) {
                    cachedClick = new KeyHandlerAdapter(channelSettings, home, playerCallbacks, 3);
                    playerComposer.e0(cachedClick);
                }
                // Only bits 1 to 3 of the flags are forwarded. For example, 15 & 14 = 14 and 17 &
                // 14 = 0.
                PlayerUiKt.drawPlayerOverlay(channels, selectedIndex, listChannelMode, positionMs, skipIntro, autoSkipIntro, skipCredits, hasProgramInfo, headerContent, footerContent, emptyContent, errorContent, itemTemplate, listContent, scrollState, selectedChannel, toolbarContent, leadingContent, trailingContent, overlayContent, channelPlayer, (ValueSupplier) cachedClick, playerComposer, 0, playerChanged & 14);
                playerComposer.p(false);
                return unit;
        }
    }

    /**
     * Arguments go in field order, first to fourth, then type. The type must match the casts its
     * body makes.
     */
    public SettingsPanelLambda(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
