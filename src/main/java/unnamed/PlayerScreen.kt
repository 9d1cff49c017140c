package unnamed

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_SETTINGS
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlin.Unit

/** How long the info card stays after the last key that showed it. */
private const val INFO_CARD_MS = 6000L

/** How long a typed channel number waits for more digits before it is tuned. */
private const val NUMBER_WAIT_MS = 2000L

/**
 * The live TV screen: the tuned channel full screen (a Media3 PlayerView on the shared player), its
 * info card (number, name, badge, ★, clock, the programme on now and next, key hints), the channel
 * panel (OK: categories ◀, channels ▲▼, a channel's regions and versions ▶), the channel's programme
 * list (▶/GUIDE/INFO with an account; OK on a programme still to come sets or removes its reminder)
 * and the channel number typed with the digits. The keys go through PlayerKeyHandler (its live
 * branch); Back closes what is open, then leaves the screen ([onLeave]); the settings key opens the
 * settings.
 *
 * [overlay]: a film or episode plays over the screen in the root overlay, with the same player; the
 * screen then neither plays nor takes keys, and tunes its channel again when the overlay closes.
 * [onPlayChannel] tunes a channel of the list ▲▼ steps through; [onOpenPlayback] hands the root a list
 * to play from an index (the panel's choice, a typed number), which becomes the list ▲▼ steps
 * through; [onSelectChannel] is told when the tuned channel starts playing; [onReady] when the first
 * channel starts, fails or has had 8 s (the splash waits for it).
 */
@Composable
fun PlayerScreen(
    viewModel: HomeViewModel,
    overlay: Boolean,
    player: ChannelPlayer,
    onPlayChannel: (ChannelEntry) -> Unit,
    onOpenPlayback: (List<ChannelEntry>, Int) -> Unit,
    onSelectChannel: (ChannelEntry) -> Unit,
    onLeave: () -> Unit,
    onOpenSettings: () -> Unit,
    onReady: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(overlay) {
        if (!overlay) focusRequester.requestFocus()
    }
    val current = viewModel.liveChannel.value ?: viewModel.lastChannel
    if (current == null) {
        LaunchedEffect(Unit) { onReady() }
        Box(
            Modifier.fillMaxSize()
                .background(AppColors.Background)
                .onKeyEvent { event -> !overlay && screenKey(event, onLeave, onOpenSettings) }
                .focusRequester(focusRequester)
                .focusable(),
            contentAlignment = Alignment.Center,
        ) {
            Text("Nenhum canal nesta lista.", color = AppColors.Muted, fontSize = TextScale.Body)
        }
        return
    }

    val scope = rememberCoroutineScope()
    val panelList = rememberLazyListState()
    val guideList = rememberLazyListState()
    val longPress = remember { mutableStateOf(false) }
    val panelOpen = remember { mutableStateOf(false) }
    val focusedRow = remember { mutableIntStateOf(0) }
    val favoriteChanges = remember { mutableIntStateOf(0) }
    val infoVisible = remember { mutableStateOf(false) }
    val infoShows = remember { mutableIntStateOf(0) }
    val categoriesOpen = remember { mutableStateOf(false) }
    val focusedCategory = remember { mutableIntStateOf(0) }
    val category = remember { mutableIntStateOf(0) }
    val versionGroup = remember { mutableStateOf<ChannelEntry?>(null) }
    val focusedVersion = remember { mutableIntStateOf(0) }
    val chosenRow = remember { mutableIntStateOf(0) }
    val guideOpen = remember { mutableStateOf(false) }
    val guidePrograms = remember { mutableStateOf<List<EpgProgram>?>(null) }
    val guideRow = remember { mutableIntStateOf(0) }
    val status = remember { mutableStateOf<String?>(null) }
    val steps = remember { mutableIntStateOf(0) }
    val digits = remember { mutableStateOf("") }
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }

    val allChannels = viewModel.allChannels
    val groupNames = viewModel.categoryIds
    val categories = remember(groupNames) {
        listOf(NamedLink("", "Todos os canais"), NamedLink("\u0000fav", "Favoritos")) + groupNames.map { NamedLink(it, it) }
    }
    val applied = category.intValue.takeIf { it in categories.indices } ?: 0
    val items = remember(allChannels, categories, applied, favoriteChanges.intValue) {
        val id = categories[applied].id
        when (id) {
            "" -> allChannels
            "\u0000fav" -> allChannels.filter { viewModel.isFavorite(it) }
            else -> allChannels.filter { it.group == id }
        }
    }
    val group = versionGroup.value
    val versions = remember(group) {
        if (group == null) emptyList() else listOf(ChannelEntry.copyWithSubChannels(group, emptyList())) + group.variants.sortedWith(PlayerListComparator(13))
    }
    val stepList = viewModel.liveChannels.value
    val (options, selectedIndex) = remember(stepList, allChannels, current) {
        zapPosition(listOfNotNull(stepList, allChannels, viewModel.channels), current)
    }

    // The live branch of the key handler the film player shares (inPlayer false): with a view model
    // OK opens the channel panel, with an account ▶ opens the programme list. The film player's
    // states and callbacks (stillWatchingAsked to skipDataLoaded) are never read there and stay null.
    val keys = PlayerKeyHandler(
        false, items, scope, current, viewModel, player, null, false, null, categories, versions,
        { index: Any? -> onPlayChannel(options[index as Int]) }, selectedIndex, options, viewModel.apiClient,
        longPress, panelOpen, focusedRow, { channel: Any? -> viewModel.toggleFavorite(channel as ChannelEntry) }, favoriteChanges,
        infoVisible, infoShows, categoriesOpen, focusedCategory, category, panelList, onOpenPlayback,
        versionGroup, focusedVersion, chosenRow, guideOpen, guidePrograms, guideRow, status,
        null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
        steps, guideList, digits,
    )

    fun back() {
        when {
            digits.value.isNotEmpty() -> digits.value = ""
            guideOpen.value -> guideOpen.value = false
            panelOpen.value && categoriesOpen.value -> categoriesOpen.value = false
            panelOpen.value && versionGroup.value != null -> {
                versionGroup.value = null
                launchSkipTask(scope, panelList, focusedRow)
            }
            panelOpen.value -> panelOpen.value = false
            else -> onLeave()
        }
    }

    // The channel's load (ChannelLoadEffect) while nothing plays over it: whether it plays, its
    // playback state, whether it failed to start (an error, or 8 s without a start) and whether the
    // splash still waits. The splash goes once the first channel starts, fails, has had 8 s or is
    // left for another.
    val channelPlaying = remember { mutableStateOf(false) }
    val channelState = remember { mutableIntStateOf(Player.STATE_IDLE) }
    val channelFailed = remember { mutableStateOf(false) }
    val splashWaits = remember { mutableStateOf(true) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(current, overlay) {
        ChannelLoadEffect(
            player, !overlay, if (splashWaits.value) onReady else null, lifecycle, current,
            channelPlaying, channelState, channelFailed, splashWaits,
        ).invoke(this) as DisposableEffectResult
    }
    LaunchedEffect(Unit) {
        snapshotFlow { splashWaits.value }.first { !it }
        onReady()
    }
    // The channel plays while nothing plays over it; tuning shows the info card. Once it starts the
    // home keeps it as the last channel seen.
    LaunchedEffect(current, overlay) {
        if (overlay) return@LaunchedEffect
        if (viewModel.liveChannel.value == null) viewModel.liveChannel.value = current
        if (player.getCurrentChannel() != current) player.playChannel(current, 0L)
        if (!panelOpen.value && !guideOpen.value) incrementAndDismiss(infoVisible, infoShows)
        snapshotFlow { channelPlaying.value || channelState.intValue == Player.STATE_READY }.first { it }
        splashWaits.value = false
        onSelectChannel(current)
    }
    LaunchedEffect(infoShows.intValue) {
        if (infoVisible.value) {
            delay(INFO_CARD_MS)
            infoVisible.value = false
        }
    }
    LaunchedEffect(status.value) {
        if (status.value != null) {
            delay(3000L)
            status.value = null
        }
    }
    LaunchedEffect(digits.value) {
        val typed = digits.value
        if (typed.isEmpty()) return@LaunchedEffect
        delay(if (typed.length == 4) NUMBER_WAIT_MS / 4 else NUMBER_WAIT_MS)
        digits.value = ""
        val number = typed.toInt()
        if (number in 1..allChannels.size) onOpenPlayback(allChannels, number - 1)
    }
    LaunchedEffect(Unit) {
        while (true) {
            delay(30_000L)
            now.longValue = System.currentTimeMillis()
        }
    }

    // The info card's programmes (the short guide), read again every minute so it moves on.
    val programs = remember(current.id) { mutableStateOf<List<EpgProgram>>(emptyList()) }
    val programsLoading = remember(current.id) { mutableStateOf(viewModel.apiClient != null) }
    LaunchedEffect(current.id) {
        val guide = viewModel.apiClient ?: return@LaunchedEffect
        while (true) {
            programs.value = shortGuide(guide, current)
            programsLoading.value = false
            now.longValue = System.currentTimeMillis()
            delay(60_000L)
        }
    }
    // Once the highlight rests on the panel, the short guides of the rows in view are fetched, so
    // their programme on now shows.
    LaunchedEffect(panelOpen.value, group, applied) {
        val guide = viewModel.apiClient ?: return@LaunchedEffect
        if (!panelOpen.value) return@LaunchedEffect
        snapshotFlow { steps.intValue to focusedRow.intValue }.distinctUntilChanged().collect {
            delay(600L)
            val rows = (if (group != null) versions else items)
            panelList.layoutInfo.visibleItemsInfo.mapNotNull { rows.getOrNull(it.index) }.forEach { shortGuide(guide, it) }
            now.longValue = System.currentTimeMillis()
        }
    }

    Box(
        Modifier.fillMaxSize()
            .background(Color.Black)
            .onKeyEvent { event ->
                when {
                    overlay -> false
                    keys.invoke(event) == true -> true
                    else -> screenKey(event, ::back, onOpenSettings)
                }
            }
            .focusRequester(focusRequester)
            .focusable(),
    ) {
        AndroidView(
            factory = { context -> PlayerViewFactory(player, 3).invoke(context) as PlayerView },
            modifier = Modifier.fillMaxSize(),
            onRelease = { it.player = null },
            update = { PlayerViewFactory(player, 4).invoke(it) },
        )
        if (player.bufferingState.value == true || player.loadingState.value == true) {
            CircularProgressIndicator(Modifier.align(Alignment.Center).size(48.dp), color = AppColors.Accent, strokeWidth = 3.dp)
        }
        if (infoVisible.value && !panelOpen.value && !guideOpen.value) {
            Box(Modifier.align(Alignment.BottomCenter)) {
                ChannelComposables.ChannelDetails(
                    current, viewModel.channelNumber(current), viewModel.isFavorite(current), programs.value, now.longValue,
                    player.getTitle(), viewModel.apiClient != null, programsLoading.value, Modifier, currentComposer, 0,
                )
            }
        }
        if (panelOpen.value) {
            ChannelGuidePanel.ChannelGuide(
                viewModel, applied, categories, categoriesOpen.value, focusedCategory.intValue, applied,
                if (group != null) versions else items, if (group != null) focusedVersion.intValue else focusedRow.intValue,
                group, current.id, now.longValue, panelList, Modifier.align(Alignment.CenterStart), currentComposer, 0,
            )
        }
        if (guideOpen.value) {
            ProgramGuide(current, guidePrograms.value, guideRow.intValue, guideList, now.longValue, status.value, Modifier.align(Alignment.CenterEnd))
        }
        if (digits.value.isNotEmpty()) {
            NumberEntry(digits.value, Modifier.align(Alignment.TopEnd))
        }
    }
}

/** Back (on release) and the settings key, once the key handler has passed a key on. */
private fun screenKey(event: KeyEvent, onBack: () -> Unit, onOpenSettings: () -> Unit): Boolean =
    when (event.nativeKeyEvent.keyCode) {
        KEYCODE_BACK -> {
            if (event.type == KeyEventType.KeyUp) onBack()
            true
        }
        KEYCODE_SETTINGS -> {
            if (event.type == KeyEventType.KeyUp) onOpenSettings()
            true
        }
        else -> false
    }

/**
 * The list ▲▼ steps through and the tuned channel's place in it: the first of [lists] that holds the
 * channel (a version counts as its channel), else the first list that is not empty from its start.
 */
private fun zapPosition(lists: List<List<ChannelEntry>>, current: ChannelEntry): Pair<List<ChannelEntry>, Int> {
    for (list in lists) {
        val index = list.indexOfFirst { it.id == current.id }.takeIf { it >= 0 } ?: list.indexOfFirst { it.hasId(current.id) }
        if (index >= 0) return Pair(list, index)
    }
    return Pair(lists.firstOrNull { it.isNotEmpty() } ?: listOf(current), 0)
}

/** The channel's short guide, empty when the server has none or cannot be read. */
private suspend fun shortGuide(guide: StreamRepository, channel: ChannelEntry): List<EpgProgram> =
    try {
        guide.fetchStreamsShortCache(channel)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }

/**
 * The programme list of the tuned channel, at the right: each programme with its times, the one on
 * now with its progress, the ones with a reminder marked. [programs] is null while it loads.
 * [status] is the answer to the last OK ("Lembrete ativado…").
 */
@Composable
private fun ProgramGuide(
    channel: ChannelEntry,
    programs: List<EpgProgram>?,
    selected: Int,
    listState: LazyListState,
    now: Long,
    status: String?,
    modifier: Modifier,
) {
    Column(
        modifier.fillMaxHeight()
            .width(560.dp)
            .background(Color(0xF20B0D14))
            .padding(start = 28.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
    ) {
        Text("Programação", color = AppColors.Text, fontSize = TextScale.Heading, fontWeight = FontWeight.SemiBold)
        Text(channel.displayName, color = AppColors.Muted, fontSize = TextScale.Small, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(14.dp))
        when {
            programs == null -> Text("Carregando programação…", color = AppColors.Muted, fontSize = TextScale.Body)
            programs.isEmpty() -> Text("Sem programação para este canal", color = AppColors.Muted, fontSize = TextScale.Body)
            else -> LazyColumn(Modifier.weight(1f), state = listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                itemsIndexed(programs) { index, program ->
                    val reminded = ReminderStore.reminders.any { it.channelId == channel.id && it.startAt == program.start }
                    ProgramRow(program, index == selected, program.isAiring(now), reminded, now)
                }
            }
        }
        if (programs != null && programs.isEmpty()) Spacer(Modifier.weight(1f))
        if (status != null) {
            Text(status, Modifier.padding(top = 8.dp), color = AppColors.Accent, fontSize = TextScale.Small)
        }
        Text(
            "▲▼ escolher      OK lembrete      ◀ ▶ fechar",
            Modifier.padding(top = 8.dp),
            color = AppColors.Muted,
            fontSize = TextScale.Caption,
        )
    }
}

@Composable
private fun ProgramRow(program: EpgProgram, focused: Boolean, airing: Boolean, reminded: Boolean, now: Long) {
    val shape = RoundedCornerShape(12.dp)
    Column(
        Modifier.fillMaxWidth()
            .clip(shape)
            .background(if (focused) Color(Palette.selected.toULong()) else Color.Transparent)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                formatClock(program.start) + " – " + formatClock(program.end),
                color = if (airing) AppColors.Accent else AppColors.Muted,
                fontSize = TextScale.Small,
            )
            if (airing) {
                Spacer(Modifier.width(10.dp))
                Text("AO VIVO", color = AppColors.Accent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            if (reminded) {
                Spacer(Modifier.width(10.dp))
                Text("Lembrete", color = AppColors.Accent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
        Text(
            program.title,
            color = AppColors.Text,
            fontSize = TextScale.Body,
            fontWeight = if (focused) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (airing) {
            Spacer(Modifier.height(6.dp))
            LinearProgressIndicator(
                progress = { program.progress(now) },
                modifier = Modifier.fillMaxWidth().height(3.dp),
                color = AppColors.Accent,
                trackColor = AppColors.progressTrack,
            )
        }
    }
}

/** The channel number being typed, at the top right. */
@Composable
private fun NumberEntry(digits: String, modifier: Modifier) {
    Box(
        modifier.padding(32.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(ChannelComposables.SURFACE_COLOR.toULong()))
            .padding(horizontal = 22.dp, vertical = 10.dp),
    ) {
        Text(digits, color = AppColors.Text, fontSize = 40.sp, fontWeight = FontWeight.Bold)
    }
}
