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
 * Key callback for the player and channel screens. It holds no state of its own: every field is a
 * state holder or list handed in by the caller, and a call reads and writes those. The result is
 * Boolean true when the key is consumed and false to let other handlers see it.
 */
public final class PlayerKeyHandler implements Function1 {
    public final boolean inPlayer;
    public final List items;
    public final CoroutineScope scope;
    public final ChannelEntry currentItem;
    public final HomeViewModel chapterSource;
    public final ChannelPlayer player;
    public final Function0 segmentController;
    public final boolean hasSegments;
    public final List steps;
    public final List menuItems;
    public final List chapters;
    public final Function1 selector;
    public final int selectedIndex;
    public final List options;
    public final StreamRepository remoteSource;
    public final MutableState menuVisible;
    public final MutableState panelVisible;
    public final MutableIntState itemIndex;
    public final Function1 itemSelector;
    public final MutableIntState pageIndex;
    public final MutableState overlayVisible;
    public final MutableIntState overlayCounter;
    public final MutableState submenuVisible;
    public final MutableIntState submenuSelection;
    public final MutableIntState lastSubmenuIndex;
    public final LazyListState actionContext;
    public final Function2 launcher;
    public final MutableState selectedChapter;
    public final MutableIntState chapterIndex;
    public final MutableIntState listIndex;
    public final MutableState listVisible;
    public final MutableState listItems;
    public final MutableIntState listSelection;
    public final MutableState statusMessage;
    public final MutableState finishedState;
    public final MutableIntState stepDirection;
    public final MutableState pauseState;
    public final MutableIntState menuIndex;
    public final MutableIntState pendingMarks;
    public final MutableState markTime;
    public final Function1 markAction;
    public final MutableState markPending;
    public final MutableState restartState;
    public final MutableState rangeEnd;
    public final boolean autoSkip;
    public final MutableState openingState;
    public final MutableState openingStart;
    public final MutableState endState;
    public final MutableState confirmState;
    public final MutableState skipState;
    public final MutableState statusState;
    public final MutableState loopState;
    public final Function1 seekAction;
    public final MutableState seekState;
    public final MutableState jumpState;
    public final Function1 jumpAction;
    public final SharedPreferences prefs;
    public final String prefsKey;
    public final MutableState savedRange;
    public final MutableLongState clock;
    public final boolean saveEnabled;
    public final MutableState fadeState;
    public final MutableState speedState;
    public final MutableState volumeState;
    public final MutableState brightnessState;
    public final MutableState captionState;
    public final MutableState subtitleState;
    public final MutableIntState skipCount;
    public final LazyListState uiScope;
    public final MutableState inputText;

    public PlayerKeyHandler(boolean inPlayer, List items, CoroutineScope scope, ChannelEntry currentItem, HomeViewModel chapterSource, ChannelPlayer player, Function0 segmentController, boolean hasSegments, List steps, List menuItems, List chapters, Function1 selector, int selectedIndex, List options, StreamRepository remoteSource, MutableState menuVisible, MutableState panelVisible, MutableIntState itemIndex, Function1 itemSelector, MutableIntState pageIndex, MutableState overlayVisible, MutableIntState overlayCounter, MutableState submenuVisible, MutableIntState submenuSelection, MutableIntState lastSubmenuIndex, LazyListState actionContext, Function2 launcher, MutableState selectedChapter, MutableIntState chapterIndex, MutableIntState listIndex, MutableState listVisible, MutableState listItems, MutableIntState listSelection, MutableState statusMessage, MutableState finishedState, MutableIntState stepDirection, MutableState pauseState, MutableIntState menuIndex, MutableIntState pendingMarks, MutableState markTime, Function1 markAction, MutableState markPending, MutableState restartState, MutableState rangeEnd, boolean autoSkip, MutableState openingState, MutableState openingStart, MutableState endState, MutableState confirmState, MutableState skipState, MutableState statusState, MutableState loopState, Function1 seekAction, MutableState seekState, MutableState jumpState, Function1 jumpAction, SharedPreferences prefs, String prefsKey, MutableState savedRange, MutableLongState clock, boolean saveEnabled, MutableState fadeState, MutableState speedState, MutableState volumeState, MutableState brightnessState, MutableState captionState, MutableState subtitleState, MutableIntState skipCount, LazyListState uiScope, MutableState inputText) {
        this.inPlayer = inPlayer;
        this.items = items;
        this.scope = scope;
        this.currentItem = currentItem;
        this.chapterSource = chapterSource;
        this.player = player;
        this.segmentController = segmentController;
        this.hasSegments = hasSegments;
        this.steps = steps;
        this.menuItems = menuItems;
        this.chapters = chapters;
        this.selector = selector;
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.remoteSource = remoteSource;
        this.menuVisible = menuVisible;
        this.panelVisible = panelVisible;
        this.itemIndex = itemIndex;
        this.itemSelector = itemSelector;
        this.pageIndex = pageIndex;
        this.overlayVisible = overlayVisible;
        this.overlayCounter = overlayCounter;
        this.submenuVisible = submenuVisible;
        this.submenuSelection = submenuSelection;
        this.lastSubmenuIndex = lastSubmenuIndex;
        this.actionContext = actionContext;
        this.launcher = launcher;
        this.selectedChapter = selectedChapter;
        this.chapterIndex = chapterIndex;
        this.listIndex = listIndex;
        this.listVisible = listVisible;
        this.listItems = listItems;
        this.listSelection = listSelection;
        this.statusMessage = statusMessage;
        this.finishedState = finishedState;
        this.stepDirection = stepDirection;
        this.pauseState = pauseState;
        this.menuIndex = menuIndex;
        this.pendingMarks = pendingMarks;
        this.markTime = markTime;
        this.markAction = markAction;
        this.markPending = markPending;
        this.restartState = restartState;
        this.rangeEnd = rangeEnd;
        this.autoSkip = autoSkip;
        this.openingState = openingState;
        this.openingStart = openingStart;
        this.endState = endState;
        this.confirmState = confirmState;
        this.skipState = skipState;
        this.statusState = statusState;
        this.loopState = loopState;
        this.seekAction = seekAction;
        this.seekState = seekState;
        this.jumpState = jumpState;
        this.jumpAction = jumpAction;
        this.prefs = prefs;
        this.prefsKey = prefsKey;
        this.savedRange = savedRange;
        this.clock = clock;
        this.saveEnabled = saveEnabled;
        this.fadeState = fadeState;
        this.speedState = speedState;
        this.volumeState = volumeState;
        this.brightnessState = brightnessState;
        this.captionState = captionState;
        this.subtitleState = subtitleState;
        this.skipCount = skipCount;
        this.uiScope = uiScope;
        this.inputText = inputText;
    }

    // Key type 2 is a key press, 1 is a key release.
    @Override
    public final Object invoke(Object obj) {
        // Branches run in a fixed order and the first match returns. The finished state, pending
        // marks, the open player menu, the submenu, the sub-channel list, the channel panel and
        // the program list are each checked before the plain player or channel keys. Reordering
        // them changes which screen a key reaches.
        KeyEvent row = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        int keyCode = row.getKeyCode();
        boolean isOk = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
        boolean inPlayer = this.inPlayer;
        if (!inPlayer && isOk) {
            // A repeat count of exactly 1 is the first auto-repeat of a held OK, so a long press
            // acts once however long the key is held. Presses with repeat 0 do nothing here, and a
            // short OK acts only on release.
            if (KeyEvents.type(row) == 2 && row.getRepeatCount() == 1) {
                // This flag marks that a long press just happened. The release that follows clears
                // it in the first release branch and does nothing else, so that release never also
                // runs a short-OK action.
                menuVisible.setValue(Boolean.TRUE);
                if ((Boolean) panelVisible.getValue()) {
                    // With the panel open, the long press acts on the highlighted row, and nothing
                    // happens if itemIndex is out of range. Without the panel it acts on the
                    // current item and also bumps the overlay.
                    ChannelEntry tvChannel = (ChannelEntry) CollectionsKt.getOrNull(items, itemIndex.getIntValue());
                    if (tvChannel != null) {
                        itemSelector.invoke(tvChannel);
                        pageIndex.setIntValue(pageIndex.getIntValue() + 1);
                    }
                } else {
                    itemSelector.invoke(currentItem);
                    pageIndex.setIntValue(pageIndex.getIntValue() + 1);
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                }
            } else if (KeyEvents.type(row) == 1) {
                if ((Boolean) menuVisible.getValue()) {
                    menuVisible.setValue(Boolean.FALSE);
                } else if ((Boolean) panelVisible.getValue() && (Boolean) submenuVisible.getValue()) {
                    // Remembers the submenu row so DPAD_LEFT can reopen the submenu on it, then
                    // restarts the channel list at row 0.
                    lastSubmenuIndex.setIntValue(submenuSelection.getIntValue());
                    submenuVisible.setValue(Boolean.FALSE);
                    itemIndex.setIntValue(0);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToFirstRow(actionContext, null, 3));
                } else if ((Boolean) this.panelVisible.getValue()) {
                    // Closing the panel clears selectedChapter too, so a later DPAD_RIGHT starts
                    // without a sub-channel list open.
                    PlayerUiKt.toggleFavorite(chapterSource, chapters, currentItem, items, launcher, selectedChapter, chapterIndex, itemIndex, listIndex);
                    panelVisible.setValue(Boolean.FALSE);
                    selectedChapter.setValue(null);
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                } else if ((Boolean) listVisible.getValue()) {
                    List list = (List) listItems.getValue();
                    EpgProgram reminder = list != null ? (EpgProgram) CollectionsKt.getOrNull(list, listSelection.getIntValue()) : null;
                    // No selected row, or a program that has already started, just closes the
                    // list. Only programs still in the future toggle a reminder.
                    if (reminder == null || reminder.start <= System.currentTimeMillis()) {
                        listVisible.setValue(Boolean.FALSE);
                    } else {
                        ChannelEntry channel = currentItem;
                        SnapshotStateList set = ReminderStore.reminders;
                        ListIterator iterator = set.listIterator();
                        Reminder found = null;
                        while (iterator.hasNext()) {
                            Reminder existing = (Reminder) iterator.next();
                            // A reminder is identified by channel id plus program start time. An
                            // OK on the same program removes the existing reminder instead of
                            // adding a second one.
                            if (Intrinsics.areEqual(existing.channelId, channel.id) && existing.startAt == reminder.start) {
                                found = existing;
                                break;
                            }
                        }
                        if (found != null) {
                            set.remove(found);
                            ReminderStore.save();
                        } else {
                            set.add(new Reminder(channel.id, channel.name, reminder.title, reminder.start, reminder.end, 60000L, null));
                            // The list is sorted only after an add and only with two or more
                            // entries. A removal keeps the existing order.
                            if (set.size() > 1) {
                                CollectionsKt.sortWith(set, new PlayerListComparator(14));
                            }
                            ReminderStore.save();
                        }
                        // found is null exactly when a reminder was added, so the message matches
                        // what the branch just did.
                        statusMessage.setValue(found == null ? "Lembrete ativado: avisamos 1 min antes" : "Lembrete removido");
                    }
                } else if (chapterSource == null) {
                    if ((Boolean) overlayVisible.getValue()) {
                        PlayerUiKt.setFlag(overlayVisible, false);
                    } else {
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                    }
                } else {
                    // Opening the panel highlights the current channel. If it is not in the
                    // visible list, the highlight falls back to its position in the full channel
                    // list from chapterSource, and the remembered submenu row resets to 0. If it
                    // is in neither, row 0 is used.
                    listIndex.setIntValue(0);
                    // Position of the current channel in the visible list, or -1.
                    Iterator iterator = items.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((ChannelEntry) iterator.next()).hasId(currentItem.id)) {
                            break;
                        }
                        index++;
                    }
                    if (index < 0) {
                        lastSubmenuIndex.setIntValue(0);
                        int sourceIndex = -1;
                        int position = 0;
                        for (ChannelEntry entry : (List<ChannelEntry>) chapterSource.getChannels()) {
                            if (entry.hasId(currentItem.id)) {
                                sourceIndex = position;
                                break;
                            }
                            position++;
                        }
                        itemIndex.setIntValue(sourceIndex < 0 ? 0 : sourceIndex);
                    } else {
                        itemIndex.setIntValue(index);
                    }
                    submenuVisible.setValue(Boolean.FALSE);
                    panelVisible.setValue(Boolean.TRUE);
                    PlayerUiKt.setFlag(overlayVisible, false);
                    PlayerUiKt.launchSkipTask(scope, actionContext, itemIndex);
                }
            }
            return true;
        }
        // Any press while playback is not finished resets WatchdogConstants.idleSince to 0.
        // Releases do not reset it.
        if (inPlayer && KeyEvents.type(row) == 2 && !PlayerUiKt.isFinished(finishedState)) {
            WatchdogConstants.idleSince = 0L;
        }
        if (inPlayer && PlayerUiKt.isFinished(finishedState)) {
            // In the finished state BACK is the only key passed on. Every other key is consumed
            // even when it does nothing.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (KeyEvents.type(row) == 2) {
                // stepDirection is 0 after LEFT and 1 after RIGHT. Only OK reads it: with 1 it
                // calls segmentController.b(), otherwise playback resumes. MEDIA_PLAY always
                // resumes because isOk is false for it.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    stepDirection.setIntValue(0);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    stepDirection.setIntValue(1);
                }
            } else if (KeyEvents.type(row) == 1 && (isOk || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
                finishedState.setValue(Boolean.FALSE);
                WatchdogConstants.idleSince = 0L;
                if (stepDirection.getIntValue() != 0 && isOk) {
                    this.segmentController.invoke();
                } else {
                    // K(true) is paired with pauseState false here, and in the play/pause toggle
                    // K(false) is paired with pauseState true.
                    player.player.setPlayWhenReady(true);
                    pauseState.setValue(Boolean.FALSE);
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                }
            }
            return true;
        }
        // Applies only while the player menu is closed. Pending marks take precedence over
        // markTime. The OK press is consumed with no action, and the action runs on release.
        if (inPlayer && isOk && menuIndex.getIntValue() < 0 && (pendingMarks.getIntValue() > 0 || (Long) markTime.getValue() != null)) {
            if (KeyEvents.type(row) == 1) {
                if (pendingMarks.getIntValue() > 0) {
                    PlayerUiKt.onOkPressed(hasSegments, markAction, segmentController, markPending, restartState, pendingMarks, rangeEnd);
                } else {
                    PlayerUiKt.skipOpening(player, autoSkip, openingState, openingStart, endState, markTime, confirmState, skipState, statusState, false);
                }
            }
            return true;
        }
        // Only with segments and only on press. Next passes 1 and previous passes 0, the same
        // values used by menu cases 1 and 2.
        if (inPlayer && hasSegments && KeyEvents.type(row) == 2 && (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS)) {
            PlayerUiKt.resetAndScroll(scope, overlayVisible, overlayCounter, markAction, rangeEnd, loopState, seekAction, seekState, jumpState, jumpAction, statusState, keyCode == KeyEvent.KEYCODE_MEDIA_NEXT ? 1 : 0);
            return true;
        }
        // menuIndex of -1 means the menu is closed, and every value of 0 or more keeps it open.
        // DPAD_UP closes it by writing -1.
        if (inPlayer && menuIndex.getIntValue() >= 0) {
            if (KeyEvents.type(row) == 2) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        menuIndex.setIntValue(-1);
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // LEFT stops at 0 and RIGHT stops at CollectionsKt.getLastIndex(steps), so neither wraps.
                        menuIndex.setIntValue(Math.max(0, menuIndex.getIntValue() - 1));
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        menuIndex.setIntValue(Math.min(menuIndex.getIntValue() + 1, CollectionsKt.getLastIndex(steps)));
                        PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        break;
                    default:
                        // Other keys are passed on. An OK press is consumed and does nothing,
                        // since the action runs on the release below.
                        if (!isOk) {
                            return false;
                        }
                        break;
                }
            } else if (KeyEvents.type(row) == 1 && isOk) {
                PlayerMenuAction action = (PlayerMenuAction) CollectionsKt.getOrNull(steps, menuIndex.getIntValue());
                // A menuIndex past the end of steps yields a null action, and case -1 ignores it.
                int actionCase = action == null ? -1 : PlayerMenuActionSwitchMap.$SwitchMap$unnamed$PlayerMenuAction[action.ordinal()];
                switch (actionCase) {
                    case -1:
                        break;
                    case 1:
                        PlayerUiKt.resetAndScroll(scope, overlayVisible, overlayCounter, markAction, rangeEnd, loopState, seekAction, seekState, jumpState, jumpAction, statusState, 0);
                        break;
                    case 2:
                        PlayerUiKt.resetAndScroll(scope, overlayVisible, overlayCounter, markAction, rangeEnd, loopState, seekAction, seekState, jumpState, jumpAction, statusState, 1);
                        break;
                    case 3:
                        confirmState.setValue(Boolean.FALSE);
                        PlayerUiKt.setOpeningFlag(openingState, false);
                        restartState.setValue(Boolean.FALSE);
                        PlayerUiKt.updatePlaybackPosition(player, openingState, clock, autoSkip, openingStart, endState, saveEnabled, confirmState, markTime, hasSegments, fadeState, speedState, volumeState, brightnessState, captionState, subtitleState, pendingMarks, overlayVisible, overlayCounter, 0L);
                        break;
                    case 4:
                        ExoPlayer engine = player.player;
                        // When engine.t() is false nothing happens and the menu stays open. In the
                        // other three outcomes the menu closes.
                        if (engine.isCurrentMediaItemSeekable()) {
                            long currentPos = engine.getCurrentPosition();
                            Long existingStart = (Long) this.openingStart.getValue();
                            // The first use records the start. A second use saves the range only
                            // if the current position is strictly later than the start. An equal
                            // or earlier position keeps the start and asks for a later end.
                            if (existingStart == null) {
                                openingStart.setValue(currentPos);
                                confirmState.setValue(Boolean.FALSE);
                                markTime.setValue(null);
                                statusState.setValue(null);
                            } else if (currentPos > existingStart) {
                                savedRange.setValue(new IntroTimestamps(existingStart.longValue(), currentPos, false));
                                SharedPreferences prefs = this.prefs;
                                if (prefs != null) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    if (edit != null) {
                                        // Stored as "start,end" in milliseconds, for example
                                        // "12000,95000" for a start at 12 s and an end at 95 s.
                                        // openingStart is cleared afterwards, so the next use
                                        // starts a new range.
                                        SharedPreferences.Editor putString = edit.putString(prefsKey, existingStart + "," + currentPos);
                                        if (putString != null) {
                                            putString.apply();
                                        }
                                    }
                                }
                                openingStart.setValue(null);
                                PlayerUiKt.setOpeningFlag(openingState, false);
                                statusState.setValue("Abertura salva neste vídeo. Use ▼ e selecione Testar pulo.");
                                Log.i("SynapsePlayer", "abertura manual salva: " + existingStart + "–" + currentPos + " ms");
                            } else {
                                statusState.setValue("Marque o fim depois de " + PlayerUiKt.formatDuration(existingStart) + ".");
                            }
                            menuIndex.setIntValue(-1);
                            PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                        }
                        break;
                    case 5:
                        IntroTimestamps intro = (IntroTimestamps) savedRange.getValue();
                        // Without a saved range this does nothing and the menu stays open. With
                        // one, it seeks to the range start with confirmState set to true.
                        if (intro != null) {
                            long mark = intro.start;
                            confirmState.setValue(Boolean.TRUE);
                            PlayerUiKt.setOpeningFlag(openingState, false);
                            menuIndex.setIntValue(-1);
                            statusState.setValue(null);
                            PlayerUiKt.updatePlaybackPosition(player, openingState, clock, autoSkip, openingStart, endState, saveEnabled, confirmState, markTime, hasSegments, fadeState, speedState, volumeState, brightnessState, captionState, subtitleState, pendingMarks, overlayVisible, overlayCounter, mark);
                        }
                        break;
                    default:
                        if (true) throw new NoWhenBranchMatchedException();
                        return null;
                }
            }
            return true;
        }
        // The submenu reacts to presses only. Releases fall through to the checks below.
        if ((Boolean) panelVisible.getValue() && (Boolean) submenuVisible.getValue() && KeyEvents.type(row) == 2) {
            int menuSize = menuItems.size();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (menuSize > 0) {
                        // Adding menuSize before % keeps the result non-negative, because Java's %
                        // takes the sign of the left operand. Selection 0 with 5 rows gives (0 - 1
                        // + 5) % 5 = 4, the last row.
                        submenuSelection.setIntValue((submenuSelection.getIntValue() - 1 + menuSize) % menuSize);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (menuSize > 0) {
                        submenuSelection.setIntValue((submenuSelection.getIntValue() + 1) % menuSize);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT is consumed so it cannot reach the panel handler below, where LEFT
                    // would reopen the submenu.
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    lastSubmenuIndex.setIntValue(submenuSelection.getIntValue());
                    submenuVisible.setValue(Boolean.FALSE);
                    itemIndex.setIntValue(0);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToFirstRow(actionContext, null, 4));
                    break;
                default:
                    return false;
            }
            return true;
        }
        // The sub-channel list is open while selectedChapter is non-null. UP and DOWN wrap like
        // the submenu, and LEFT returns to the channel list.
        if ((Boolean) panelVisible.getValue() && (ChannelEntry) selectedChapter.getValue() != null && KeyEvents.type(row) == 2) {
            int chapterSize = chapters.size();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (chapterSize > 0) {
                        // skipCount counts consecutive UP/DOWN steps. LEFT, and opening a
                        // sub-channel list, reset it to 0.
                        skipCount.setIntValue(skipCount.getIntValue() + 1);
                        chapterIndex.setIntValue((chapterIndex.getIntValue() - 1 + chapterSize) % chapterSize);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(actionContext, chapterIndex, null, 0));
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (chapterSize > 0) {
                        skipCount.setIntValue(skipCount.getIntValue() + 1);
                        chapterIndex.setIntValue((chapterIndex.getIntValue() + 1) % chapterSize);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(actionContext, chapterIndex, null, 1));
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    skipCount.setIntValue(0);
                    selectedChapter.setValue(null);
                    PlayerUiKt.launchSkipTask(scope, actionContext, itemIndex);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    break;
                default:
                    return false;
            }
            return true;
        }
        if ((Boolean) panelVisible.getValue() && KeyEvents.type(row) == 2) {
            int channelSize = this.items.size();
            switch (keyCode) {
                case KeyEvent.KEYCODE_MENU:
                case KeyEvent.KEYCODE_PROG_YELLOW:
                    ChannelEntry tvChannel = (ChannelEntry) CollectionsKt.getOrNull(items, itemIndex.getIntValue());
                    if (tvChannel != null) {
                        itemSelector.invoke(tvChannel);
                        pageIndex.setIntValue(pageIndex.getIntValue() + 1);
                    }
                    break;
                case KeyEvent.KEYCODE_PAGE_UP:
                case KeyEvent.KEYCODE_CHANNEL_UP:
                    if (channelSize > 0) {
                        // Paging moves 8 rows and stops at the ends instead of wrapping. At row 3,
                        // PAGE_UP gives 0. At row 10 of 12, PAGE_DOWN gives 11.
                        itemIndex.setIntValue(Math.max(0, itemIndex.getIntValue() - 8));
                        PlayerUiKt.launchSkipTask(scope, actionContext, itemIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                    if (channelSize > 0) {
                        itemIndex.setIntValue(Math.min(channelSize - 1, itemIndex.getIntValue() + 8));
                        PlayerUiKt.launchSkipTask(scope, actionContext, itemIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (channelSize > 0) {
                        skipCount.setIntValue(skipCount.getIntValue() + 1);
                        // Single steps wrap. UP on row 0 of 12 gives (0 - 1 + 12) % 12 = 11.
                        itemIndex.setIntValue((itemIndex.getIntValue() - 1 + channelSize) % channelSize);
                        PlayerUiKt.launchSkipTask(scope, actionContext, itemIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (channelSize > 0) {
                        skipCount.setIntValue(skipCount.getIntValue() + 1);
                        itemIndex.setIntValue((itemIndex.getIntValue() + 1) % channelSize);
                        PlayerUiKt.launchSkipTask(scope, actionContext, itemIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Reopens the submenu on the row that was active when it was last closed.
                    submenuSelection.setIntValue(lastSubmenuIndex.getIntValue());
                    submenuVisible.setValue(Boolean.TRUE);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    ChannelEntry currentTvChannel = (ChannelEntry) CollectionsKt.getOrNull(items, itemIndex.getIntValue());
                    if (currentTvChannel != null) {
                        Collection subChannels = currentTvChannel.variants;
                        // RIGHT opens a sub-channel list only for a group with at least one
                        // sub-channel. Otherwise it is consumed and does nothing.
                        if (subChannels != null && !subChannels.isEmpty()) {
                            ChannelEntry selected = (ChannelEntry) CollectionsKt.getOrNull(items, itemIndex.getIntValue());
                            if (selected != null) {
                                List selectedSubChannels = selected.variants;
                                if (!selectedSubChannels.isEmpty()) {
                                    skipCount.setIntValue(0);
                                    selectedChapter.setValue(selected);
                                    // The group itself first, then its sorted sub-channels.
                                    List allItems = CollectionsKt.plus((Collection) CollectionsKt.listOf(ChannelEntry.copyWithSubChannels(selected, CollectionsKt.emptyList())), (Iterable) CollectionsKt.sortedWith(selectedSubChannels, new PlayerListComparator(13)));
                                    int matchedIndex = -1;
                                    for (int i = 0; i < allItems.size(); i++) {
                                        if (Intrinsics.areEqual(((ChannelEntry) allItems.get(i)).id, currentItem.id)) {
                                            matchedIndex = i;
                                            break;
                                        }
                                    }
                                    // Highlights the current channel if it appears in that list,
                                    // otherwise row 0.
                                    chapterIndex.setIntValue(matchedIndex < 0 ? 0 : matchedIndex);
                                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(actionContext, chapterIndex, null, 5));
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
        if ((Boolean) listVisible.getValue() && KeyEvents.type(row) == 2) {
            List notifyItems = (List) listItems.getValue();
            int notifySize = notifyItems != null ? notifyItems.size() : 0;
            // GUIDE closes the program list, just as GUIDE on the channel screen opens it.
            if (keyCode == KeyEvent.KEYCODE_GUIDE) {
                listVisible.setValue(Boolean.FALSE);
            } else {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Unlike the channel lists, this list stops at both ends instead of
                        // wrapping. With no items, notifySize is 0 and DOWN never moves.
                        if (listSelection.getIntValue() > 0) {
                            listSelection.setIntValue(listSelection.getIntValue() - 1);
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(uiScope, listSelection, null, 2));
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (listSelection.getIntValue() < notifySize - 1) {
                            listSelection.setIntValue(listSelection.getIntValue() + 1);
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListTrimmer(uiScope, listSelection, null, 3));
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        listVisible.setValue(Boolean.FALSE);
                        break;
                    default:
                        return false;
                }
            }
            return true;
        }
        // Everything below acts on presses only. Releases not handled above are passed on.
        if (KeyEvents.type(row) != 2) {
            return false;
        }
        if (inPlayer) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    ExoPlayer engine = player.player;
                    Boolean paused;
                    // Toggles play and pause. pauseState records which one was chosen so the UI
                    // can show it.
                    if (engine.getPlayWhenReady()) {
                        engine.setPlayWhenReady(false);
                        paused = Boolean.TRUE;
                    } else {
                        engine.setPlayWhenReady(true);
                        paused = Boolean.FALSE;
                    }
                    pauseState.setValue(paused);
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Seeks 10 s back from the current position. At 65000 ms the target is 55000
                    // ms. The RIGHT and fast-forward case adds 10000 ms the same way.
                    PlayerUiKt.updatePlaybackPosition(player, openingState, clock, autoSkip, openingStart, endState, saveEnabled, confirmState, markTime, hasSegments, fadeState, speedState, volumeState, brightnessState, captionState, subtitleState, pendingMarks, overlayVisible, overlayCounter, player.player.getCurrentPosition() + -10000L);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    PlayerUiKt.updatePlaybackPosition(player, openingState, clock, autoSkip, openingStart, endState, saveEnabled, confirmState, markTime, hasSegments, fadeState, speedState, volumeState, brightnessState, captionState, subtitleState, pendingMarks, overlayVisible, overlayCounter, player.player.getCurrentPosition() + 10000L);
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Preselect the most useful menu entry when opening the menu.
                    if (pendingMarks.getIntValue() == 0) {
                        PlayerMenuAction action;
                        if ((Long) openingStart.getValue() != null) {
                            action = PlayerMenuAction.MarkOpening;
                        } else if (hasSegments) {
                            action = PlayerMenuAction.Next;
                            if (!PlayerUiKt.isActionAvailable(player, seekState, jumpState, rangeEnd, loopState, action)) {
                                action = PlayerMenuAction.Restart;
                            }
                        } else {
                            action = PlayerMenuAction.Restart;
                        }
                        // If the chosen action is not in steps, indexOf returns -1 and the menu
                        // stays closed.
                        menuIndex.setIntValue(steps.indexOf(action));
                    }
                    PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                    return true;
                default:
                    return false;
            }
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                // Channel selection wraps. With 5 options and selectedIndex 0, UP selects (5 + 0 -
                // 1) % 5 = 4 and DOWN from 4 selects 0.
                this.selector.invoke((options.size() + selectedIndex - 1) % options.size());
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                this.selector.invoke((selectedIndex + 1) % options.size());
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_GUIDE:
            case KeyEvent.KEYCODE_INFO:
                // The program list opens only when a remoteSource is given. The list starts at row
                // 0, and its items load from the coroutine launched here. Without a remoteSource
                // these keys toggle the overlay like DPAD_LEFT.
                if (remoteSource != null) {
                    listVisible.setValue(Boolean.TRUE);
                    listSelection.setIntValue(0);
                    PlayerUiKt.setFlag(overlayVisible, false);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgramListLoader(remoteSource, currentItem, listItems, null, 1));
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
                itemSelector.invoke(currentItem);
                pageIndex.setIntValue(pageIndex.getIntValue() + 1);
                PlayerUiKt.incrementAndDismiss(overlayVisible, overlayCounter);
                return true;
            default:
                // Digit keys build up a channel number of at most four digits.
                if (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9) {
                    return false;
                }
                // At most four digits are kept. Further digits are still consumed but do not
                // change the text.
                if (((String) inputText.getValue()).length() < 4) {
                    inputText.setValue((String) inputText.getValue() + (keyCode - KeyEvent.KEYCODE_0));
                }
                return true;
        }
    }
}
