/*
 * Turns remote-control key events into changes of shared Compose state for a channel and video
 * player screen. The state covers the channel panel with its category column and sub-channel list,
 * the program guide, the still-watching prompt, the player menu, the skip and countdown prompts,
 * seeking, channel zapping and typed channel digits. invoke tests the screen's modes in a fixed
 * priority order, and the first block that matches handles the event, returning true to consume it
 * or false to pass it on. The class keeps no state of its own: it reads and writes the
 * MutableState holders and calls the callbacks given to its constructor. List scrolling and guide
 * loading run in coroutines launched on scope.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements Function1 so the handler can be passed as a key callback. It takes a Compose key
 * event and returns a Boolean, boxed as Object, that tells whether the event was consumed.
 */
public final class PlayerKeyHandler implements Function1 {
    /**
     * When true, the still-watching prompt, the OK skip and countdown actions, episode keys, the
     * player menu and the play and seek keys apply. When false, OK goes to the long-press and
     * release block, and the final switch zaps channels and collects digits.
     */
    public final boolean inPlayer;
    /**
     * Channels shown in the panel. panelIndex indexes into this list, and lookups use getOrNull,
     * so an out-of-range index yields no channel.
     */
    public final List items;
    public final CoroutineScope scope;
    public final ChannelEntry currentItem;
    public final HomeViewModel viewModel;
    public final ChannelPlayer player;
    public final Function0 leave;
    public final boolean isEpisode;
    /**
     * Actions of the player menu in display order. menuIndex holds a position in this list, or -1
     * while the menu is closed.
     */
    public final List steps;
    public final List categoryNames;
    public final List versions;
    public final Function1 selectChannel;
    /**
     * Position of the current channel in options. Zapping computes a neighbouring index from it
     * and hands that index to selectChannel, without writing this field.
     */
    public final int selectedIndex;
    public final List options;
    public final StreamRepository guide;
    /**
     * Set on the first auto-repeat of a held OK, so that the release which follows only clears it
     * instead of acting as a short press.
     */
    public final MutableState longPress;
    public final MutableState panelVisible;
    public final MutableIntState panelIndex;
    public final Function1 toggleFavorite;
    public final MutableIntState favoritesVersion;
    public final MutableState overlayVisible;
    /**
     * Always updated together with overlayVisible through PlayerUiKt.incrementAndDismiss whenever
     * a key should bring up or refresh the overlay.
     */
    public final MutableIntState overlayCounter;
    public final MutableState categoriesVisible;
    public final MutableIntState categoryIndex;
    /**
     * Category row remembered when the category column is left. DPAD_LEFT in the channel list
     * restores categoryIndex from it.
     */
    public final MutableIntState lastCategoryIndex;
    public final LazyListState panelListState;
    public final Function2 playChannels;
    /**
     * Channel whose sub-channels are listed. A non-null value means the sub-channel list is open,
     * and that list takes keys before the plain channel list.
     */
    public final MutableState versionGroup;
    public final MutableIntState versionIndex;
    /**
     * Reset to 0 when the panel opens. Apart from that, it is only passed on to
     * PlayerUiKt.toggleFavorite.
     */
    public final MutableIntState chosenIndex;
    public final MutableState guideVisible;
    public final MutableState guidePrograms;
    public final MutableIntState guideIndex;
    public final MutableState statusMessage;
    /**
     * Read through PlayerUiKt.isFinished to decide whether the still-watching prompt owns the
     * keys, and cleared to false once the prompt is confirmed.
     */
    public final MutableState stillWatchingAsked;
    public final MutableIntState stillWatchingChoice;
    public final MutableState paused;
    /**
     * -1 while the player menu is closed, otherwise a position in steps. Every block that handles
     * the menu tests the sign first.
     */
    public final MutableIntState menuIndex;
    /**
     * A value above zero means a countdown prompt is running. OK then calls
     * PlayerUiKt.onOkPressed, and DPAD_DOWN does not open the menu.
     */
    public final MutableIntState countdown;
    /**
     * A non-null position makes OK run PlayerUiKt.skipOpening while the menu is closed and no
     * countdown is running.
     */
    public final MutableState skipTarget;
    public final Function1 openPlayback;
    public final MutableState countdownHandled;
    public final MutableState watchedToEnd;
    public final MutableState nextEpisode;
    public final boolean skipEnabled;
    public final MutableState introSkipped;
    /**
     * Start in milliseconds of a manual intro mark still waiting for its end point, or null when
     * no mark is pending.
     */
    public final MutableState markStart;
    public final MutableState introRange;
    public final MutableState testingSkip;
    public final MutableState autoSkipDone;
    public final MutableState statusState;
    public final MutableState previousEpisode;
    public final Function1 loadNext;
    public final MutableState nextChecked;
    public final MutableState previousChecked;
    public final Function1 loadPrevious;
    public final SharedPreferences prefs;
    /**
     * Key under which a saved manual intro range is stored in prefs, as a start,end string.
     */
    public final String prefsKey;
    /**
     * Last manual intro range saved by the mark action. The test action seeks to its start.
     */
    public final MutableState savedRange;
    public final MutableLongState position;
    public final boolean showSkipIntro;
    public final MutableState creditsStart;
    public final MutableState noCredits;
    public final MutableState postCredits;
    public final MutableState hasPostCredits;
    public final MutableState ended;
    public final MutableState skipDataLoaded;
    /**
     * Counts UP and DOWN steps in the channel and sub-channel lists. It is reset to 0 when a
     * sub-channel list opens or closes.
     */
    public final MutableIntState stepCount;
    public final LazyListState guideListState;
    /**
     * Channel digits typed so far. The digit branch at the end of invoke caps it at four
     * characters.
     */
    public final MutableState inputText;

    /**
     * Stores every argument as given. The handler shares the same state holders the UI reads, so
     * every write made in invoke is visible to the screen.
     */
    public PlayerKeyHandler(boolean inPlayer, List items, CoroutineScope scope, ChannelEntry currentItem, HomeViewModel viewModel, ChannelPlayer player, Function0 leave, boolean isEpisode, List steps, List categoryNames, List versions, Function1 selectChannel, int selectedIndex, List options, StreamRepository guide, MutableState longPress, MutableState panelVisible, MutableIntState panelIndex, Function1 toggleFavorite, MutableIntState favoritesVersion, MutableState overlayVisible, MutableIntState overlayCounter, MutableState categoriesVisible, MutableIntState categoryIndex, MutableIntState lastCategoryIndex, LazyListState panelListState, Function2 playChannels, MutableState versionGroup, MutableIntState versionIndex, MutableIntState chosenIndex, MutableState guideVisible, MutableState guidePrograms, MutableIntState guideIndex, MutableState statusMessage, MutableState stillWatchingAsked, MutableIntState stillWatchingChoice, MutableState paused, MutableIntState menuIndex, MutableIntState countdown, MutableState skipTarget, Function1 openPlayback, MutableState countdownHandled, MutableState watchedToEnd, MutableState nextEpisode, boolean skipEnabled, MutableState introSkipped, MutableState markStart, MutableState introRange, MutableState testingSkip, MutableState autoSkipDone, MutableState statusState, MutableState previousEpisode, Function1 loadNext, MutableState nextChecked, MutableState previousChecked, Function1 loadPrevious, SharedPreferences prefs, String prefsKey, MutableState savedRange, MutableLongState position, boolean showSkipIntro, MutableState creditsStart, MutableState noCredits, MutableState postCredits, MutableState hasPostCredits, MutableState ended, MutableState skipDataLoaded, MutableIntState stepCount, LazyListState guideListState, MutableState inputText) {
        this.inPlayer = inPlayer;
        this.items = items;
        this.scope = scope;
        this.currentItem = currentItem;
        this.viewModel = viewModel;
        this.player = player;
        this.leave = leave;
        this.isEpisode = isEpisode;
        this.steps = steps;
        this.categoryNames = categoryNames;
        this.versions = versions;
        this.selectChannel = selectChannel;
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.guide = guide;
        this.longPress = longPress;
        this.panelVisible = panelVisible;
        this.panelIndex = panelIndex;
        this.toggleFavorite = toggleFavorite;
        this.favoritesVersion = favoritesVersion;
        this.overlayVisible = overlayVisible;
        this.overlayCounter = overlayCounter;
        this.categoriesVisible = categoriesVisible;
        this.categoryIndex = categoryIndex;
        this.lastCategoryIndex = lastCategoryIndex;
        this.panelListState = panelListState;
        this.playChannels = playChannels;
        this.versionGroup = versionGroup;
        this.versionIndex = versionIndex;
        this.chosenIndex = chosenIndex;
        this.guideVisible = guideVisible;
        this.guidePrograms = guidePrograms;
        this.guideIndex = guideIndex;
        this.statusMessage = statusMessage;
        this.stillWatchingAsked = stillWatchingAsked;
        this.stillWatchingChoice = stillWatchingChoice;
        this.paused = paused;
        this.menuIndex = menuIndex;
        this.countdown = countdown;
        this.skipTarget = skipTarget;
        this.openPlayback = openPlayback;
        this.countdownHandled = countdownHandled;
        this.watchedToEnd = watchedToEnd;
        this.nextEpisode = nextEpisode;
        this.skipEnabled = skipEnabled;
        this.introSkipped = introSkipped;
        this.markStart = markStart;
        this.introRange = introRange;
        this.testingSkip = testingSkip;
        this.autoSkipDone = autoSkipDone;
        this.statusState = statusState;
        this.previousEpisode = previousEpisode;
        this.loadNext = loadNext;
        this.nextChecked = nextChecked;
        this.previousChecked = previousChecked;
        this.loadPrevious = loadPrevious;
        this.prefs = prefs;
        this.prefsKey = prefsKey;
        this.savedRange = savedRange;
        this.position = position;
        this.showSkipIntro = showSkipIntro;
        this.creditsStart = creditsStart;
        this.noCredits = noCredits;
        this.postCredits = postCredits;
        this.hasPostCredits = hasPostCredits;
        this.ended = ended;
        this.skipDataLoaded = skipDataLoaded;
        this.stepCount = stepCount;
        this.guideListState = guideListState;
        this.inputText = inputText;
    }

    // Key type 2 is a key press, 1 is a key release.
    @Override
    public final Object invoke(Object obj) {
        // Works on Android's native KeyEvent unwrapped from the Compose event. Every block below
        // tests the event type through KeyEvents.type and the key code, and decides whether to
        // return true (consumed) or false (left for other handlers).
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        int keyCode = event.getKeyCode();
        // DPAD_CENTER and ENTER are treated alike as OK in every block that checks isOk.
        boolean isOk = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
        boolean inPlayer = this.inPlayer;
        // Outside the player, every OK event ends in this block with true, including plain presses
        // with repeat count 0 and later repeats. So OK never reaches the zapping switch further
        // down.
        if (!inPlayer && isOk) {
            // A repeat count of exactly 1 is the first auto-repeat of a held key, so a favorite is
            // toggled once per hold. Later repeats do nothing.
            if (KeyEvents.type(event) == 2 && event.getRepeatCount() == 1) {
                longPress.setValue(Boolean.TRUE);
                if ((Boolean) panelVisible.getValue()) {
                    // With the panel open, the long press acts on the highlighted row, and nothing
                    // happens if panelIndex is out of range. Without the panel it acts on the
                    // current item and also bumps the overlay.
                    ChannelEntry tvChannel = (ChannelEntry) CollectionsKt.getOrNull(items, panelIndex.getIntValue());
                    if (tvChannel != null) {
                        toggleFavorite.invoke(tvChannel);
                        // favoritesVersion is incremented after each favorite toggle, here and in
                        // the MENU and PROG_YELLOW branches below.
                        favoritesVersion.setIntValue(favoritesVersion.getIntValue() + 1);
                    }
                } else {
                    toggleFavorite.invoke(currentItem);
                    favoritesVersion.setIntValue(favoritesVersion.getIntValue() + 1);
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                }
            } else if (KeyEvents.type(event) == 1) {
                if ((Boolean) longPress.getValue()) {
                    // Only clears the flag, so letting go of a long press neither closes the panel
                    // nor opens anything.
                    longPress.setValue(Boolean.FALSE);
                } else if ((Boolean) panelVisible.getValue() && (Boolean) categoriesVisible.getValue()) {
                    // OK on a category confirms it the same way DPAD_RIGHT does in the category
                    // block: the row is remembered, the column hides, and the list jumps to its
                    // first row.
                    lastCategoryIndex.setIntValue(categoryIndex.getIntValue());
                    categoriesVisible.setValue(Boolean.FALSE);
                    panelIndex.setIntValue(0);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToFirstRow(panelListState, null, 3));
                } else if ((Boolean) this.panelVisible.getValue()) {
                    // Closing the panel clears versionGroup too, so a later DPAD_RIGHT starts
                    // without a sub-channel list open.
                    PlayerUiKt.toggleFavorite(viewModel, versions, currentItem, items, playChannels, versionGroup, versionIndex, panelIndex, chosenIndex);
                    panelVisible.setValue(Boolean.FALSE);
                    versionGroup.setValue(null);
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                } else if ((Boolean) guideVisible.getValue()) {
                    List list = (List) guidePrograms.getValue();
                    // Looks up the highlighted program. A missing list or an index past its end
                    // gives null, and the guide then simply closes.
                    EpgProgram program = list != null ? (EpgProgram) CollectionsKt.getOrNull(list, guideIndex.getIntValue()) : null;
                    // Start times are compared with System.currentTimeMillis(), so a program that
                    // has already begun closes the guide instead of getting a reminder.
                    if (program == null || program.start <= System.currentTimeMillis()) {
                        guideVisible.setValue(Boolean.FALSE);
                    } else {
                        ChannelEntry channel = currentItem;
                        SnapshotStateList reminders = ReminderStore.reminders;
                        // Searches linearly for the first reminder with the same channel id and
                        // start time. A match means OK should remove it rather than add another.
                        ListIterator iterator = reminders.listIterator();
                        Reminder found = null;
                        while (iterator.hasNext()) {
                            Reminder existing = (Reminder) iterator.next();
                            if (Intrinsics.areEqual(existing.channelId, channel.id) && existing.startAt == program.start) {
                                found = existing;
                                break;
                            }
                        }
                        if (found != null) {
                            reminders.remove(found);
                            // Saves right after the removal, so the stored reminders follow the
                            // in-memory list.
                            ReminderStore.save();
                        } else {
                            // The 60000 ms lead equals one minute, matching the status text shown
                            // below for a new reminder.
                            reminders.add(new Reminder(channel.id, channel.name, program.title, program.start, program.end, 60000L, null));
                            // The list is sorted again after each addition once it holds more than
                            // one entry, so new reminders do not simply stay at the end.
                            if (reminders.size() > 1) {
                                CollectionsKt.sortWith(reminders, new PlayerListComparator(14));
                            }
                            ReminderStore.save();
                        }
                        // The message depends on found: a new reminder reports activation, and an
                        // existing one reports removal.
                        statusMessage.setValue(found == null ? "Lembrete ativado: avisamos 1 min antes" : "Lembrete removido");
                    }
                } else if (viewModel == null) {
                    if ((Boolean) overlayVisible.getValue()) {
                        PlayerUiKt.setFlag(overlayVisible, false);
                    } else {
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                    }
                } else {
                    // Opening the panel highlights the current channel. If it is not in the
                    // visible list, the highlight falls back to its position in the full channel
                    // list from viewModel, and the remembered submenu row resets to 0. If it
                    // is in neither, row 0 is used.
                    chosenIndex.setIntValue(0);
                    // Position of the current channel in the visible list, or -1.
                    Iterator iterator = items.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        // hasId is the match test, so whatever hasId accepts as the current item
                        // decides the starting row.
                        if (((ChannelEntry) iterator.next()).hasId(currentItem.id)) {
                            break;
                        }
                        index++;
                    }
                    if (index < 0) {
                        lastCategoryIndex.setIntValue(0);
                        int sourceIndex = -1;
                        int channelPosition = 0;
                        for (ChannelEntry entry : (List<ChannelEntry>) viewModel.getChannels()) {
                            if (entry.hasId(currentItem.id)) {
                                sourceIndex = channelPosition;
                                break;
                            }
                            channelPosition++;
                        }
                        panelIndex.setIntValue(sourceIndex < 0 ? 0 : sourceIndex);
                    } else {
                        panelIndex.setIntValue(index);
                    }
                    // The panel always opens on the channel column with the categories hidden, and
                    // the overlay is hidden so the two do not show at once.
                    categoriesVisible.setValue(Boolean.FALSE);
                    panelVisible.setValue(Boolean.TRUE);
                    PlayerUiKt.setFlag(overlayVisible, false);
                    // Scrolls the panel list toward the panelIndex chosen above.
                    PlayerUiKt.launchSkipTask(scope, panelListState, panelIndex);
                }
            }
            return true;
        }
        if (inPlayer && KeyEvents.type(event) == 2 && !PlayerUiKt.isFinished(stillWatchingAsked)) {
            // Each key press in the player while the prompt is not shown writes 0 to idleSince,
            // the same value the prompt's confirm writes below.
            WatchdogConstants.idleSince = 0L;
        }
        if (inPlayer && PlayerUiKt.isFinished(stillWatchingAsked)) {
            // BACK is the only key the prompt lets through, returning false so another handler can
            // act on it. Every other event is consumed here.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (KeyEvents.type(event) == 2) {
                // stillWatchingChoice is 0 after LEFT and 1 after RIGHT. Only OK reads it: with 1 it
                // calls leave.invoke(), otherwise playback resumes. MEDIA_PLAY always
                // resumes because isOk is false for it.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    stillWatchingChoice.setIntValue(0);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    stillWatchingChoice.setIntValue(1);
                }
            } else if (KeyEvents.type(event) == 1 && (isOk || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
                // The prompt closes before the choice is acted on, whether the user leaves or
                // resumes.
                stillWatchingAsked.setValue(Boolean.FALSE);
                WatchdogConstants.idleSince = 0L;
                if (stillWatchingChoice.getIntValue() != 0 && isOk) {
                    this.leave.invoke();
                } else {
                    // K(true) is paired with paused false here, and in the play/pause toggle
                    // K(false) is paired with paused true.
                    player.player.setPlayWhenReady(true);
                    paused.setValue(Boolean.FALSE);
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                }
            }
            return true;
        }
        // Applies only while the player menu is closed. Pending marks take precedence over
        // skipTarget. The OK press is consumed with no action, and the action runs on release.
        if (inPlayer && isOk && menuIndex.getIntValue() < 0 && (countdown.getIntValue() > 0 || (Long) skipTarget.getValue() != null)) {
            // Consuming the press keeps it from reaching the play and pause toggle further down,
            // which also listens for ENTER and DPAD_CENTER.
            if (KeyEvents.type(event) == 1) {
                if (countdown.getIntValue() > 0) {
                    PlayerUiKt.onOkPressed(isEpisode, openPlayback, leave, countdownHandled, watchedToEnd, countdown, nextEpisode);
                } else {
                    PlayerUiKt.skipOpening(player, skipEnabled, introSkipped, markStart, introRange, skipTarget, testingSkip, autoSkipDone, statusState, false);
                }
            }
            return true;
        }
        // Episode keys act on press. NEXT passes 1 and PREVIOUS passes 0, the same values the two
        // menu actions pass to resetAndScroll.
        if (inPlayer && isEpisode && KeyEvents.type(event) == 2 && (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS)) {
            PlayerUiKt.resetAndScroll(scope, overlayVisible, overlayCounter, openPlayback, nextEpisode, previousEpisode, loadNext, nextChecked, previousChecked, loadPrevious, statusState, keyCode == KeyEvent.KEYCODE_MEDIA_NEXT ? 1 : 0);
            return true;
        }
        if (inPlayer && menuIndex.getIntValue() >= 0) {
            // With the menu open, presses of unlisted keys other than OK return false. Any release
            // that is not OK is still consumed by the final return true.
            if (KeyEvents.type(event) == 2) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // UP closes the menu by writing -1, which also lets later presses reach
                        // the play and seek keys again.
                        menuIndex.setIntValue(-1);
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // DOWN keeps the menu open and on the same entry, and only refreshes the
                        // overlay.
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // LEFT stops at 0 and RIGHT stops at CollectionsKt.getLastIndex(steps), so neither wraps.
                        menuIndex.setIntValue(Math.max(0, menuIndex.getIntValue() - 1));
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // With five steps the last index is 4, so RIGHT at 4 stays at 4, and LEFT
                        // at 0 stays at 0.
                        menuIndex.setIntValue(Math.min(menuIndex.getIntValue() + 1, CollectionsKt.getLastIndex(steps)));
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        break;
                    default:
                        if (!isOk) {
                            return false;
                        }
                        break;
                }
            } else if (KeyEvents.type(event) == 1 && isOk) {
                // getOrNull turns an index past the end of steps into null, which maps to case -1
                // and does nothing.
                PlayerMenuAction action = (PlayerMenuAction) CollectionsKt.getOrNull(steps, menuIndex.getIntValue());
                // Case numbers are values from the generated switch map for the enum, not raw
                // ordinals. A null action becomes -1.
                int actionCase = action == null ? -1 : PlayerMenuActionSwitchMap.$SwitchMap$unnamed$PlayerMenuAction[action.ordinal()];
                switch (actionCase) {
                    case -1:
                        break;
                    case 1:
                        PlayerUiKt.resetAndScroll(scope, overlayVisible, overlayCounter, openPlayback, nextEpisode, previousEpisode, loadNext, nextChecked, previousChecked, loadPrevious, statusState, 0);
                        break;
                    case 2:
                        PlayerUiKt.resetAndScroll(scope, overlayVisible, overlayCounter, openPlayback, nextEpisode, previousEpisode, loadNext, nextChecked, previousChecked, loadPrevious, statusState, 1);
                        break;
                    case 3:
                        // Clears the test flag, the intro-skipped flag and watchedToEnd, then
                        // seeks to position 0 through updatePlaybackPosition.
                        testingSkip.setValue(Boolean.FALSE);
                        PlayerUiKt.setOpeningFlag(introSkipped, false);
                        watchedToEnd.setValue(Boolean.FALSE);
                        PlayerUiKt.updatePlaybackPosition(player, introSkipped, position, skipEnabled, markStart, introRange, showSkipIntro, testingSkip, skipTarget, isEpisode, creditsStart, noCredits, postCredits, hasPostCredits, ended, skipDataLoaded, countdown, overlayVisible, overlayCounter, 0L);
                        break;
                    case 4:
                        // The mark action works only on seekable media. Otherwise nothing changes
                        // and the menu stays open.
                        ExoPlayer engine = player.player;
                        if (engine.isCurrentMediaItemSeekable()) {
                            long currentPos = engine.getCurrentPosition();
                            Long existingStart = (Long) this.markStart.getValue();
                            // Marking takes two uses. The first stores the current position as the
                            // start and clears any skip target, test flag and status. The second
                            // stores the range.
                            if (existingStart == null) {
                                markStart.setValue(currentPos);
                                testingSkip.setValue(Boolean.FALSE);
                                skipTarget.setValue(null);
                                statusState.setValue(null);
                            } else if (currentPos > existingStart) {
                                savedRange.setValue(new IntroTimestamps(existingStart.longValue(), currentPos, false));
                                SharedPreferences prefs = this.prefs;
                                // If prefs or its editor is null, the range is not persisted, but
                                // savedRange and the status message are still updated.
                                if (prefs != null) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    if (edit != null) {
                                        // Stored as "start,end" in milliseconds, for example
                                        // "12000,95000" for a start at 12 s and an end at 95 s.
                                        // markStart is cleared afterwards, so the next use
                                        // starts a new range.
                                        SharedPreferences.Editor putString = edit.putString(prefsKey, existingStart + "," + currentPos);
                                        if (putString != null) {
                                            putString.apply();
                                        }
                                    }
                                }
                                markStart.setValue(null);
                                PlayerUiKt.setOpeningFlag(introSkipped, false);
                                statusState.setValue("Abertura salva neste vídeo. Use ▼ e selecione Testar pulo.");
                                // Logs the saved range in milliseconds.
                                Log.i("SynapsePlayer", "abertura manual salva: " + existingStart + "–" + currentPos + " ms");
                            } else {
                                // The end was at or before the start, so markStart is kept and the
                                // hint names the start time formatted by
                                // PlayerUiKt.formatDuration.
                                statusState.setValue("Marque o fim depois de " + PlayerUiKt.formatDuration(existingStart) + ".");
                            }
                            // Any mark attempt on seekable media closes the menu afterwards,
                            // whether it succeeded or only showed the hint.
                            menuIndex.setIntValue(-1);
                            PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        }
                        break;
                    case 5:
                        IntroTimestamps intro = (IntroTimestamps) savedRange.getValue();
                        // Without a saved range this does nothing and the menu stays open. With
                        // one, it seeks to the range start with testingSkip set to true.
                        if (intro != null) {
                            long mark = intro.start;
                            testingSkip.setValue(Boolean.TRUE);
                            PlayerUiKt.setOpeningFlag(introSkipped, false);
                            menuIndex.setIntValue(-1);
                            statusState.setValue(null);
                            // The saved start is passed as the seek target, so playback jumps to
                            // the beginning of the range with testingSkip set.
                            PlayerUiKt.updatePlaybackPosition(player, introSkipped, position, skipEnabled, markStart, introRange, showSkipIntro, testingSkip, skipTarget, isEpisode, creditsStart, noCredits, postCredits, hasPostCredits, ended, skipDataLoaded, countdown, overlayVisible, overlayCounter, mark);
                        }
                        break;
                    default:
                        if (true) throw new NoWhenBranchMatchedException();
                        return null;
                }
            }
            return true;
        }
        // The category column handles presses only. UP and DOWN wrap, LEFT is consumed without
        // effect, RIGHT enters the channel list, and other keys return false.
        if ((Boolean) panelVisible.getValue() && (Boolean) categoriesVisible.getValue() && KeyEvents.type(event) == 2) {
            int categoryCount = categoryNames.size();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (categoryCount > 0) {
                        // Adding categoryCount before % keeps the result non-negative, because Java's %
                        // takes the sign of the left operand. Selection 0 with 5 rows gives (0 - 1
                        // + 5) % 5 = 4, the last row.
                        categoryIndex.setIntValue((categoryIndex.getIntValue() - 1 + categoryCount) % categoryCount);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (categoryCount > 0) {
                        // DOWN wraps forward: selection 4 with 5 rows gives (4 + 1) % 5 = 0.
                        categoryIndex.setIntValue((categoryIndex.getIntValue() + 1) % categoryCount);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // The same steps as confirming a category with OK, so RIGHT and OK agree.
                    lastCategoryIndex.setIntValue(categoryIndex.getIntValue());
                    categoriesVisible.setValue(Boolean.FALSE);
                    panelIndex.setIntValue(0);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToFirstRow(panelListState, null, 4));
                    break;
                default:
                    return false;
            }
            return true;
        }
        // The sub-channel list is open while versionGroup is non-null. UP and DOWN wrap like
        // the submenu, and LEFT returns to the channel list.
        if ((Boolean) panelVisible.getValue() && (ChannelEntry) versionGroup.getValue() != null && KeyEvents.type(event) == 2) {
            int versionCount = versions.size();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (versionCount > 0) {
                        // stepCount counts consecutive UP/DOWN steps. LEFT, and opening a
                        // sub-channel list, reset it to 0.
                        stepCount.setIntValue(stepCount.getIntValue() + 1);
                        // Example: versionIndex 0 with versionCount 3 gives (0 - 1 + 3) % 3 = 2,
                        // the last row.
                        versionIndex.setIntValue((versionIndex.getIntValue() - 1 + versionCount) % versionCount);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(panelListState, versionIndex, null, 0));
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (versionCount > 0) {
                        stepCount.setIntValue(stepCount.getIntValue() + 1);
                        versionIndex.setIntValue((versionIndex.getIntValue() + 1) % versionCount);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(panelListState, versionIndex, null, 1));
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    stepCount.setIntValue(0);
                    // Clearing versionGroup returns to the channel list, and the list is scrolled
                    // back to panelIndex.
                    versionGroup.setValue(null);
                    PlayerUiKt.launchSkipTask(scope, panelListState, panelIndex);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // RIGHT is consumed with no effect inside the sub-channel list.
                    break;
                default:
                    return false;
            }
            return true;
        }
        // The channel list handles presses only. Keys it does not list return false.
        if ((Boolean) panelVisible.getValue() && KeyEvents.type(event) == 2) {
            int channelSize = this.items.size();
            switch (keyCode) {
                case KeyEvent.KEYCODE_MENU:
                case KeyEvent.KEYCODE_PROG_YELLOW:
                    // MENU and PROG_YELLOW toggle the favorite of the highlighted row, and an
                    // out-of-range index does nothing.
                    ChannelEntry tvChannel = (ChannelEntry) CollectionsKt.getOrNull(items, panelIndex.getIntValue());
                    if (tvChannel != null) {
                        toggleFavorite.invoke(tvChannel);
                        favoritesVersion.setIntValue(favoritesVersion.getIntValue() + 1);
                    }
                    break;
                case KeyEvent.KEYCODE_PAGE_UP:
                case KeyEvent.KEYCODE_CHANNEL_UP:
                    if (channelSize > 0) {
                        // Pages by eight rows without wrapping. From row 5, PAGE_UP goes to row 0,
                        // and with 20 channels, PAGE_DOWN from row 15 goes to row 19.
                        panelIndex.setIntValue(Math.max(0, panelIndex.getIntValue() - 8));
                        PlayerUiKt.launchSkipTask(scope, panelListState, panelIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                    if (channelSize > 0) {
                        panelIndex.setIntValue(Math.min(channelSize - 1, panelIndex.getIntValue() + 8));
                        PlayerUiKt.launchSkipTask(scope, panelListState, panelIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (channelSize > 0) {
                        stepCount.setIntValue(stepCount.getIntValue() + 1);
                        // Wraps like the other lists. With 10 channels, UP at row 0 goes to row 9.
                        panelIndex.setIntValue((panelIndex.getIntValue() - 1 + channelSize) % channelSize);
                        PlayerUiKt.launchSkipTask(scope, panelListState, panelIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (channelSize > 0) {
                        stepCount.setIntValue(stepCount.getIntValue() + 1);
                        panelIndex.setIntValue((panelIndex.getIntValue() + 1) % channelSize);
                        PlayerUiKt.launchSkipTask(scope, panelListState, panelIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT reopens the category column on the last confirmed category.
                    categoryIndex.setIntValue(lastCategoryIndex.getIntValue());
                    categoriesVisible.setValue(Boolean.TRUE);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // RIGHT opens a sub-channel list only when the highlighted channel has
                    // non-empty variants. Otherwise the key is consumed with no change.
                    ChannelEntry currentTvChannel = (ChannelEntry) CollectionsKt.getOrNull(items, panelIndex.getIntValue());
                    if (currentTvChannel != null) {
                        Collection subChannels = currentTvChannel.variants;
                        if (subChannels != null && !subChannels.isEmpty()) {
                            ChannelEntry selected = (ChannelEntry) CollectionsKt.getOrNull(items, panelIndex.getIntValue());
                            if (selected != null) {
                                List selectedSubChannels = selected.variants;
                                if (!selectedSubChannels.isEmpty()) {
                                    stepCount.setIntValue(0);
                                    versionGroup.setValue(selected);
                                    // The group itself first, then its sorted sub-channels.
                                    List allItems = CollectionsKt.plus((Collection) CollectionsKt.listOf(ChannelEntry.copyWithSubChannels(selected, CollectionsKt.emptyList())), (Iterable) CollectionsKt.sortedWith(selectedSubChannels, new PlayerListComparator(13)));
                                    // Finds the current item's position in allItems, where row 0
                                    // is the group itself. If the current item is the second
                                    // sorted sub-channel, versionIndex becomes 2.
                                    int matchedIndex = -1;
                                    for (int i = 0; i < allItems.size(); i++) {
                                        if (Intrinsics.areEqual(((ChannelEntry) allItems.get(i)).id, currentItem.id)) {
                                            matchedIndex = i;
                                            break;
                                        }
                                    }
                                    // If the current item is not in the group, the highlight
                                    // starts on row 0, the group row.
                                    versionIndex.setIntValue(matchedIndex < 0 ? 0 : matchedIndex);
                                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(panelListState, versionIndex, null, 5));
                                }
                            }
                        }
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
        // The guide list handles presses only. GUIDE, LEFT and RIGHT close it, UP and DOWN move
        // without wrapping, and other keys return false.
        if ((Boolean) guideVisible.getValue() && KeyEvents.type(event) == 2) {
            List programs = (List) guidePrograms.getValue();
            // A null program list counts as empty, so DOWN stays put until the loader fills
            // guidePrograms.
            int programCount = programs != null ? programs.size() : 0;
            if (keyCode == KeyEvent.KEYCODE_GUIDE) {
                guideVisible.setValue(Boolean.FALSE);
            } else {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Unlike the channel lists, this list stops at both ends instead of
                        // wrapping. With no items, programCount is 0 and DOWN never moves.
                        if (guideIndex.getIntValue() > 0) {
                            guideIndex.setIntValue(guideIndex.getIntValue() - 1);
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(guideListState, guideIndex, null, 2));
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (guideIndex.getIntValue() < programCount - 1) {
                            guideIndex.setIntValue(guideIndex.getIntValue() + 1);
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(guideListState, guideIndex, null, 3));
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        guideVisible.setValue(Boolean.FALSE);
                        break;
                    default:
                        return false;
                }
            }
            return true;
        }
        // From here on only presses are handled. Any release not consumed above returns false.
        if (KeyEvents.type(event) != 2) {
            return false;
        }
        // In the player, keys not listed return false instead of falling through to the zapping
        // switch below.
        if (inPlayer) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Reaching this toggle means no countdown or skip target claimed OK above,
                    // because that block consumes OK first.
                    ExoPlayer engine = player.player;
                    Boolean nowPaused;
                    // Toggles play and pause. paused records which one was chosen so the UI
                    // can show it.
                    if (engine.getPlayWhenReady()) {
                        engine.setPlayWhenReady(false);
                        nowPaused = Boolean.TRUE;
                    } else {
                        engine.setPlayWhenReady(true);
                        nowPaused = Boolean.FALSE;
                    }
                    paused.setValue(nowPaused);
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Seeks ten seconds back. At 65000 ms the target passed to
                    // updatePlaybackPosition is 55000.
                    PlayerUiKt.updatePlaybackPosition(player, introSkipped, position, skipEnabled, markStart, introRange, showSkipIntro, testingSkip, skipTarget, isEpisode, creditsStart, noCredits, postCredits, hasPostCredits, ended, skipDataLoaded, countdown, overlayVisible, overlayCounter, player.player.getCurrentPosition() + -10000L);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Seeks ten seconds forward. At 65000 ms the target is 75000.
                    PlayerUiKt.updatePlaybackPosition(player, introSkipped, position, skipEnabled, markStart, introRange, showSkipIntro, testingSkip, skipTarget, isEpisode, creditsStart, noCredits, postCredits, hasPostCredits, ended, skipDataLoaded, countdown, overlayVisible, overlayCounter, player.player.getCurrentPosition() + 10000L);
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // UP only brings up or refreshes the overlay.
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Preselect the most useful menu entry when opening the menu.
                    if (countdown.getIntValue() == 0) {
                        PlayerMenuAction action;
                        if ((Long) markStart.getValue() != null) {
                            action = PlayerMenuAction.MarkOpening;
                        } else if (isEpisode) {
                            action = PlayerMenuAction.Next;
                            // For episodes, Next is chosen unless isActionAvailable reports it
                            // unusable, and Restart is used then.
                            if (!PlayerUiKt.isActionAvailable(player, nextChecked, previousChecked, nextEpisode, previousEpisode, action)) {
                                action = PlayerMenuAction.Restart;
                            }
                        } else {
                            action = PlayerMenuAction.Restart;
                        }
                        menuIndex.setIntValue(steps.indexOf(action));
                    }
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                    return true;
                default:
                    return false;
            }
        }
        // Keys of the live-channel screen outside the player. Unlisted keys that are not digits
        // return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                // Adding the size first keeps the index non-negative. With 10 options and
                // selectedIndex 0, (10 + 0 - 1) % 10 = 9 selects the last one.
                this.selectChannel.invoke((options.size() + selectedIndex - 1) % options.size());
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                // Wraps forward: with 10 options, selectedIndex 9 gives (9 + 1) % 10 = 0.
                this.selectChannel.invoke((selectedIndex + 1) % options.size());
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_GUIDE:
            case KeyEvent.KEYCODE_INFO:
                // The program list opens only when a guide is given. The list starts at row
                // 0, and its items load from the coroutine launched here. Without a guide
                // these keys toggle the overlay like DPAD_LEFT.
                if (guide != null) {
                    guideVisible.setValue(Boolean.TRUE);
                    guideIndex.setIntValue(0);
                    PlayerUiKt.setFlag(overlayVisible, false);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgramListLoader(guide, currentItem, guidePrograms, null, 1));
                } else if ((Boolean) overlayVisible.getValue()) {
                    PlayerUiKt.setFlag(overlayVisible, false);
                } else {
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if ((Boolean) overlayVisible.getValue()) {
                    PlayerUiKt.setFlag(overlayVisible, false);
                } else {
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                }
                return true;
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_PROG_YELLOW:
            case KeyEvent.KEYCODE_BOOKMARK:
                // Toggles the favorite of the current channel and brings up the overlay, with no
                // panel involved.
                toggleFavorite.invoke(currentItem);
                favoritesVersion.setIntValue(favoritesVersion.getIntValue() + 1);
                PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                return true;
            default:
                // Digit keys build up a channel number of at most four digits.
                if (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9) {
                    return false;
                }
                // A fifth digit is dropped but the key is still consumed. With "127", pressing 5
                // gives "1275", and a further digit leaves it unchanged.
                if (((String) inputText.getValue()).length() < 4) {
                    inputText.setValue((String) inputText.getValue() + (keyCode - KeyEvent.KEYCODE_0));
                }
                return true;
        }
    }
}
