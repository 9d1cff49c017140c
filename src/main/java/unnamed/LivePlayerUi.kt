/*
 * The live screen's part of PlayerUiKt: what the player key handler (PlayerKeyHandler, live branch)
 * calls to show the info card, keep the channel panel's highlight in view and tune the channel
 * chosen on the panel. The film and episode player's part of PlayerUiKt lives in its own file of the
 * same facade.
 */
@file:JvmName("PlayerUiKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit

/** Shows the info card and starts its time on screen again (the screen hides it a few seconds after the last bump of [counter]). */
fun incrementAndDismiss(visible: MutableState<Boolean>, counter: MutableIntState) {
    visible.value = true
    counter.intValue++
}

/** Shows or hides the info card at once. */
fun setFlag(visible: MutableState<Boolean>, value: Boolean) {
    visible.value = value
}

/** Scrolls the channel panel's list so the highlighted row ([index]) is in view, three rows below the top. */
@Suppress("UNCHECKED_CAST")
fun launchSkipTask(scope: CoroutineScope, listState: LazyListState, index: MutableIntState) {
    scope.launch(block = ListTrimmer(listState, index, null, 4) as suspend CoroutineScope.() -> Unit)
}

/**
 * OK on the channel panel (it then closes): tunes the highlighted channel, or the highlighted version
 * when a channel's versions are listed ([versionGroup] set). The panel's list goes with it as the list
 * ▲▼ steps through, a chosen version standing in for its channel, so stepping away and back finds the
 * same region again. [chosenIndex] keeps the chosen position in that list. OK on the channel that
 * already plays only closes the panel. Every channel list the panel shows belongs to [home].
 */
@Suppress("UNUSED_PARAMETER")
fun toggleFavorite(
    home: HomeViewModel,
    versions: List<ChannelEntry>,
    current: ChannelEntry,
    channels: List<ChannelEntry>,
    launcher: (List<ChannelEntry>, Int) -> Unit,
    versionGroup: MutableState<ChannelEntry?>,
    versionIndex: MutableIntState,
    channelIndex: MutableIntState,
    chosenIndex: MutableIntState,
) {
    val group = versionGroup.value
    val row = channelIndex.intValue
    val chosen = (if (group != null) versions.getOrNull(versionIndex.intValue) else channels.getOrNull(row)) ?: return
    if (chosen.id == current.id) return
    val list = if (group != null && chosen.id != group.id && row in channels.indices) {
        channels.toMutableList().also { it[row] = chosen }
    } else {
        channels
    }
    val position = list.indexOfFirst { it === chosen }.takeIf { it >= 0 } ?: list.indexOfFirst { it.id == chosen.id }
    if (position < 0) return
    chosenIndex.intValue = position
    launcher(list, position)
}

/**
 * Whether [player] plays [channel] for the live screen: only while the screen has the player to
 * itself ([isChannelOnly]: no film or episode over it in the overlay) and the channel is tuned.
 */
fun matchesChannel(isChannelOnly: Boolean, player: ChannelPlayer, channel: ChannelEntry): Boolean =
    isChannelOnly && player.getCurrentChannel() == channel
