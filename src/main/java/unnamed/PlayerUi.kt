/*
 * The film and episode player's part of PlayerUiKt (the overlay player drawPlayerOverlay and what
 * its key handler and PlayerWatchdog call); the live part (incrementAndDismiss, setFlag, the channel
 * panel) lives in LivePlayerUi.kt of the same facade.
 */
@file:JvmName("PlayerUiKt")
@file:JvmMultifileClass

package unnamed

import kotlin.Unit
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Without skip data, the last 30 s of an episode count as its credits. */
private const val EPISODE_TAIL_MS = 30_000L

/** The controls hide after 5 s without a key. */
private const val CONTROLS_TIMEOUT_MS = 5_000L

/** Progress is written every 10 s while a video plays. */
private const val PROGRESS_INTERVAL_MS = 10_000L

/**
 * The full-screen player the home draws over its screens while a playback is set (the original
 * PlayerScreen; SettingsPanelLambda passes every argument). channelMode plays a list of live
 * channels (▲▼ and digits zap, OK or ◀ show the info card, holding OK or MENU favourites);
 * otherwise a film or an episode (OK pauses, ◀▶ seek 10 s, ▼ opens the menu of anterior /
 * recomeçar / próximo / marcar abertura / testar pulo, the intro skip, the credits countdown,
 * resume and progress, the pause after two hours without keys). Keys go through PlayerKeyHandler,
 * the timed checks through PlayerWatchdog. loadPrevious/loadNext find the neighbouring episodes,
 * openPlayback opens another playback (null closes), loadSegments finds the intro and credits,
 * saveProgress records (position, duration), title draws the title block, playChannels opens a
 * list of live channels at an index, selectChannel zaps within channels, leave closes the player.
 */
@Composable
fun drawPlayerOverlay(
    channels: List<ChannelEntry>,
    selectedIndex: Int,
    channelMode: Boolean,
    startPosition: Long,
    showSkipIntro: Boolean,
    autoSkipIntro: Boolean,
    skipCredits: Boolean,
    isEpisode: Boolean,
    loadPrevious: (suspend () -> ChannelSettings?)?,
    loadNext: (suspend () -> ChannelSettings?)?,
    openPlayback: (ChannelSettings?) -> Unit,
    loadSegments: (suspend () -> Segments?)?,
    saveProgress: ((Long, Long) -> Unit)?,
    title: (@Composable ColumnScope.() -> Unit)?,
    guide: StreamRepository?,
    viewModel: HomeViewModel?,
    playChannels: (List<ChannelEntry>, Int) -> Unit,
    isFavorite: (ChannelEntry) -> Boolean,
    toggleFavorite: (ChannelEntry) -> Unit,
    selectChannel: (Int) -> Unit,
    player: ChannelPlayer,
    leave: () -> Unit,
) {
    val entry = channels.getOrNull(selectedIndex) ?: return
    // Every channel or video starts with fresh player state.
    key(entry) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val prefs = remember { context.getSharedPreferences("synapse", Context.MODE_PRIVATE) }
        val focusRequester = remember { FocusRequester() }

        // The controls (or the live info card) and their hide timer: each key bumps the counter.
        val overlayVisible = remember { mutableStateOf(true) }
        val overlayCounter = remember { mutableIntStateOf(0) }

        // Live channels: the number being typed, the reminder message, and the channel panel and
        // guide states of PlayerKeyHandler (only a view model opens the panel, only a guide the
        // programme list; the overlay gets neither).
        val inputText = remember { mutableStateOf("") }
        val statusMessage = remember { mutableStateOf<String?>(null) }
        val longPress = remember { mutableStateOf(false) }
        val panelVisible = remember { mutableStateOf(false) }
        val panelIndex = remember { mutableIntStateOf(0) }
        val favoritesVersion = remember { mutableIntStateOf(0) }
        val categoriesVisible = remember { mutableStateOf(false) }
        val categoryIndex = remember { mutableIntStateOf(0) }
        val lastCategoryIndex = remember { mutableIntStateOf(0) }
        val panelListState = rememberLazyListState()
        val variantsOf = remember { mutableStateOf<ChannelEntry?>(null) }
        val variantIndex = remember { mutableIntStateOf(0) }
        val panelStart = remember { mutableIntStateOf(0) }
        val guideVisible = remember { mutableStateOf(false) }
        val guidePrograms = remember { mutableStateOf<List<*>?>(null) }
        val guideIndex = remember { mutableIntStateOf(0) }
        val stepCount = remember { mutableIntStateOf(0) }
        val guideListState = rememberLazyListState()

        // Film / episode.
        val paused = remember { mutableStateOf(false) }
        val stillWatchingAsked = remember { mutableStateOf(false) }
        val stillWatchingChoice = remember { mutableIntStateOf(0) }
        val menuIndex = remember { mutableIntStateOf(-1) }
        val countdown = remember { mutableIntStateOf(0) }
        val countdownHandled = remember { mutableStateOf(false) }
        val watchedToEnd = remember { mutableStateOf(false) }
        val nextEpisode = remember { mutableStateOf<ChannelSettings?>(null) }
        val previousEpisode = remember { mutableStateOf<ChannelSettings?>(null) }
        val nextChecked = remember { mutableStateOf(false) }
        val previousChecked = remember { mutableStateOf(false) }
        val position = remember { mutableLongStateOf(startPosition) }
        val duration = remember { mutableLongStateOf(0L) }
        val playing = remember { mutableStateOf(false) }
        val statusState = remember { mutableStateOf<String?>(null) }
        // The intro: its range (the manual mark, else the looked-up one), a start being marked,
        // the target the "Pular abertura" button jumps to, and whether it was skipped or tested.
        val prefsKey = "intro:" + entry.id
        val savedRange = remember { mutableStateOf(readSavedIntro(prefs, prefsKey)) }
        val autoIntro = remember { mutableStateOf<IntroTimestamps?>(null) }
        val introRange = remember { mutableStateOf<IntroTimestamps?>(null) }
        val markStart = remember { mutableStateOf<Long?>(null) }
        val skipTarget = remember { mutableStateOf<Long?>(null) }
        val introSkipped = remember { mutableStateOf(false) }
        val autoSkipDone = remember { mutableStateOf(false) }
        val testingSkip = remember { mutableStateOf(false) }
        // The credits: the looked-up start, "no credits", a scene after them (from the data or the
        // file's chapters), the end of the file, and whether every source has answered.
        val creditsStart = remember { mutableStateOf<Long?>(null) }
        val noCredits = remember { mutableStateOf(false) }
        val postCredits = remember { mutableStateOf<IntroTimestamps?>(null) }
        val hasPostCredits = remember { mutableStateOf(false) }
        val ended = remember { mutableStateOf(false) }
        val skipDataLoaded = remember { mutableStateOf(false) }

        val skipEnabled = showSkipIntro || autoSkipIntro
        val steps = remember(isEpisode) {
            if (isEpisode) PlayerMenuAction.values().toList()
            else listOf(PlayerMenuAction.Restart, PlayerMenuAction.MarkOpening, PlayerMenuAction.TestSkip)
        }

        // Whether a menu action can be chosen (greyed out in the menu when not).
        val actionEnabled: (PlayerMenuAction) -> Boolean = {
            isActionAvailable(player, nextChecked, previousChecked, nextEpisode, previousEpisode, it)
        }
        // The key handler takes the episode lookups as the plain functions they are on the JVM.
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        val keyHandler = PlayerKeyHandler(
            !channelMode, channels, scope, entry, viewModel, player, leave, isEpisode, steps,
            viewModel?.categoryNames ?: emptyList<String>(), emptyList<ChannelEntry>(), selectChannel, selectedIndex,
            channels, guide, longPress, panelVisible, panelIndex, toggleFavorite, favoritesVersion, overlayVisible,
            overlayCounter, categoriesVisible, categoryIndex, lastCategoryIndex, panelListState, playChannels,
            variantsOf, variantIndex, panelStart, guideVisible, guidePrograms, guideIndex, statusMessage,
            stillWatchingAsked, stillWatchingChoice, paused, menuIndex, countdown, skipTarget, openPlayback,
            countdownHandled, watchedToEnd, nextEpisode, skipEnabled, introSkipped, markStart, introRange,
            testingSkip, autoSkipDone, statusState, previousEpisode, loadNext as Function1<*, *>?, nextChecked,
            previousChecked, loadPrevious as Function1<*, *>?, prefs, prefsKey, savedRange, position, showSkipIntro,
            creditsStart, noCredits, postCredits, hasPostCredits, ended, skipDataLoaded, stepCount, guideListState,
            inputText,
        )

        LaunchedEffect(Unit) {
            WatchdogConstants.idleSince = 0L
            player.playChannel(entry, startPosition)
            // The player prepares a video from its start: a film or episode continues where it stopped.
            if (!channelMode && startPosition > 0L) player.player.seekTo(startPosition)
            focusRequester.requestFocus()
        }
        DisposableEffect(player) {
            // A film or episode whose stream dropped is opened again from its start (the player
            // reconnects): it goes back to where it was once it plays again.
            var resumeAfterError = -1L
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    playing.value = isPlaying
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) ended.value = true
                    if (playbackState == Player.STATE_READY && resumeAfterError > 0L) {
                        if (player.player.currentPosition < resumeAfterError - 5_000L) player.player.seekTo(resumeAfterError)
                        resumeAfterError = -1L
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    if (!channelMode && position.longValue > 0L) resumeAfterError = position.longValue
                }
            }
            player.player.addListener(listener)
            playing.value = player.player.isPlaying
            onDispose { player.player.removeListener(listener) }
        }
        // The controls hide 5 s after the last key, but stay while paused or in the menu.
        LaunchedEffect(overlayVisible.value, overlayCounter.intValue, paused.value, menuIndex.intValue) {
            if (overlayVisible.value && !paused.value && menuIndex.intValue < 0) {
                delay(CONTROLS_TIMEOUT_MS)
                overlayVisible.value = false
            }
        }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(statusMessage.value) { DelayedValueSetter(statusMessage as MutableState<Any?>, 3).invoke() }

        if (channelMode) {
            // Digits: 1.5 s after the last one the channel of that number plays.
            LaunchedEffect(inputText.value) {
                val typed = inputText.value
                if (typed.isEmpty()) return@LaunchedEffect
                delay(1500)
                inputText.value = ""
                val number = typed.toIntOrNull() ?: 0
                if (number in 1..channels.size) selectChannel(number - 1)
                else statusMessage.value = "Canal $typed não existe nesta lista"
            }
        } else {
            // Position and duration for the controls; progress is written every 10 s of playback.
            LaunchedEffect(Unit) {
                var lastSaved = SystemClock.elapsedRealtime()
                while (true) {
                    val exo = player.player
                    position.longValue = exo.currentPosition.coerceAtLeast(0L)
                    val length = exo.duration
                    if (length != C.TIME_UNSET && length > 0L) duration.longValue = length
                    val now = SystemClock.elapsedRealtime()
                    if (exo.isPlaying && now - lastSaved >= PROGRESS_INTERVAL_MS) {
                        lastSaved = now
                        recordProgress(saveProgress, position, duration, watchedToEnd, ended)
                    }
                    delay(500)
                }
            }
            // The pause at a key, the end of the video and leaving write the progress at once.
            LaunchedEffect(paused.value, watchedToEnd.value, ended.value) {
                if (paused.value || watchedToEnd.value || ended.value) recordProgress(saveProgress, position, duration, watchedToEnd, ended)
            }
            DisposableEffect(Unit) {
                onDispose { recordProgress(saveProgress, position, duration, watchedToEnd, ended) }
            }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(playing.value) {
                PlayerWatchdog(
                    player, isEpisode, autoSkipIntro, skipCredits,
                    paused as MutableState<Any?>, stillWatchingAsked as MutableState<Any?>, stillWatchingChoice, menuIndex,
                    skipEnabled, introSkipped as MutableState<Any?>, markStart as MutableState<Any?>,
                    introRange as MutableState<Any?>, autoSkipDone as MutableState<Any?>, testingSkip as MutableState<Any?>,
                    skipTarget as MutableState<Any?>, statusState as MutableState<Any?>, showSkipIntro,
                    creditsStart as MutableState<Any?>, noCredits as MutableState<Any?>, postCredits as MutableState<Any?>,
                    hasPostCredits as MutableState<Any?>, ended as MutableState<Any?>, skipDataLoaded as MutableState<Any?>,
                    countdown, countdownHandled as MutableState<Any?>, nextEpisode as MutableState<Any?>,
                ).invoke(playing.value)
            }
            // At the end of the file: watched to the end, and (with "Pular créditos") the countdown
            // to the next episode or, for a film, back to the catalogue.
            LaunchedEffect(ended.value) {
                if (!ended.value) return@LaunchedEffect
                watchedToEnd.value = true
                overlayVisible.value = true
                if (skipCredits && !countdownHandled.value && countdown.intValue == 0 && (!isEpisode || nextEpisode.value != null)) {
                    menuIndex.intValue = -1
                    countdown.intValue = 10
                }
            }
            // One second per step; at the last one the countdown acts as OK does.
            LaunchedEffect(countdown.intValue, paused.value) {
                val seconds = countdown.intValue
                if (seconds <= 0 || paused.value) return@LaunchedEffect
                delay(1000)
                if (seconds == 1) onOkPressed(isEpisode, openPlayback, leave, countdownHandled, watchedToEnd, countdown, nextEpisode)
                else countdown.intValue = seconds - 1
            }
            if (isEpisode) {
                LaunchedEffect(Unit) { loadNeighbour(loadNext, nextEpisode, nextChecked) }
                LaunchedEffect(Unit) { loadNeighbour(loadPrevious, previousEpisode, previousChecked) }
            }
            // Skip data: the online lookup and the file's own chapters, side by side.
            LaunchedEffect(Unit) {
                val online = async { loadSegments?.invoke() }
                val chapters = async { readVideoChapters(entry.url) }
                val data = online.await()
                val fileData = chapters.await()
                val fileSegments = fileData?.segments
                autoIntro.value = introOf(data) ?: introOf(fileSegments)
                creditsStart.value = data?.creditsStart ?: fileSegments?.creditsStart
                noCredits.value = data?.noCredits == true
                postCredits.value = data?.postCredits ?: fileSegments?.postCredits
                hasPostCredits.value = fileData?.hasPostCredits == true
                skipDataLoaded.value = true
            }
            LaunchedEffect(savedRange.value, autoIntro.value) {
                introRange.value = savedRange.value ?: autoIntro.value
            }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(statusState.value) { DelayedValueSetter(statusState as MutableState<Any?>, 2).invoke() }
        }

        Box(
            Modifier
                .fillMaxSize()
                .focusRequester(focusRequester)
                .onKeyEvent { keyHandler.invoke(it) == true }
                .focusable(),
        ) {
            if (channelMode) {
                LiveChannelInfo(entry, selectedIndex + 1, overlayVisible.value, favoritesVersion.intValue, isFavorite, guide != null)
                inputText.value.takeIf { it.isNotEmpty() }?.let { typed ->
                    Text(
                        typed, color = AppColors.Text, fontSize = TextScale.Huge, fontWeight = FontWeight.Bold,
                        modifier = Modifier.align(Alignment.TopEnd).padding(32.dp).background(AppColors.Card, RoundedCornerShape(10.dp))
                            .padding(horizontal = 18.dp, vertical = 8.dp),
                    )
                }
                StatusToast(statusMessage.value)
            } else {
                val controlsShown = overlayVisible.value || paused.value || menuIndex.intValue >= 0
                AnimatedVisibility(controlsShown, enter = fadeIn(), exit = fadeOut(), modifier = Modifier.fillMaxSize()) {
                    VideoControls(
                        entry, title, position.longValue, duration.longValue, paused.value, steps, menuIndex.intValue,
                        markStart.value, actionEnabled,
                    )
                }
                val target = skipTarget.value
                if (target != null && countdown.intValue == 0 && !stillWatchingAsked.value) {
                    SkipIntroButton(testingSkip.value, Modifier.align(Alignment.BottomEnd).padding(end = 48.dp, bottom = if (controlsShown) 150.dp else 48.dp))
                }
                if (countdown.intValue > 0) {
                    CreditsCountdown(isEpisode, countdown.intValue, Modifier.align(Alignment.BottomEnd).padding(48.dp))
                }
                if (stillWatchingAsked.value) StillWatchingPrompt(stillWatchingChoice.intValue)
                StatusToast(statusState.value)
            }
        }
    }
}

/** True while the video is paused. */
fun readFlag(flag: State<*>): Boolean = flag.value == true

/** True while "Você ainda está assistindo?" waits for an answer. */
fun isFinished(flag: State<*>): Boolean = flag.value == true

/** Spends (true) or arms again (false) the intro skip of this video. */
fun setOpeningFlag(flag: MutableState<in Boolean>, value: Boolean) {
    flag.value = value
}

/** A position as the player shows it: "m:ss", or "h:mm:ss" from one hour. */
fun formatDuration(ms: Long): String {
    val total = (ms / 1000L).coerceAtLeast(0L)
    val hours = total / 3600L
    val minutes = total / 60L % 60L
    val seconds = total % 60L
    return if (hours > 0L) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}

/**
 * Where "Pular abertura" jumps from position: the end of the intro while the position is inside
 * it (not in its last second). Null when skipping is off (enabled), the intro was already skipped,
 * an intro start is being marked, none is known, or it would jump to the end of the video.
 */
fun introSkipTarget(enabled: Boolean, introSkipped: State<*>, markStart: State<*>, introRange: State<*>, position: Long, duration: Long): Long? {
    if (!enabled || introSkipped.value == true || markStart.value != null) return null
    val intro = introRange.value as IntroTimestamps? ?: return null
    if (position < intro.start || position >= intro.end - 1000L) return null
    if (duration > 0L && intro.end >= duration) return null
    return intro.end
}

/**
 * Skips the intro: OK on the "Pular abertura" button (auto false) or the watchdog's automatic
 * skip (auto true, once per video). A finished "Testar pulo" says where the saved intro ends.
 */
fun skipOpening(
    player: ChannelPlayer,
    enabled: Boolean,
    introSkipped: MutableState<in Boolean>,
    markStart: State<*>,
    introRange: State<*>,
    skipTarget: MutableState<in Long?>,
    testing: MutableState<in Boolean>,
    autoSkipDone: MutableState<in Boolean>,
    status: MutableState<in String?>,
    auto: Boolean,
) {
    val exo = player.player
    val target = introSkipTarget(enabled, introSkipped, markStart, introRange, exo.currentPosition, exo.duration) ?: return
    exo.seekTo(target)
    introSkipped.value = true
    skipTarget.value = null
    if (auto) autoSkipDone.value = true
    val tested = testing.value == true
    testing.value = false
    status.value = when {
        tested -> "Pulo testado: a abertura termina em ${formatDuration(target)}."
        auto -> "Abertura pulada"
        else -> null
    }
    Log.i("SynapsePlayer", "abertura pulada até $target ms" + if (auto) " (automático)" else "")
}

/**
 * Seeks to target (◀▶, recomeçar, testar pulo), clamped to the video. A seek back before the intro
 * arms its skip again, the skip button follows the new position at once, a seek out of the
 * credits stops the countdown, and the controls show.
 */
fun updatePlaybackPosition(
    player: ChannelPlayer,
    introSkipped: MutableState<in Boolean>,
    position: MutableLongState,
    enabled: Boolean,
    markStart: State<*>,
    introRange: State<*>,
    showButton: Boolean,
    testing: State<*>,
    skipTarget: MutableState<in Long?>,
    isEpisode: Boolean,
    creditsStart: State<*>,
    noCredits: State<*>,
    postCredits: State<*>,
    hasPostCredits: State<*>,
    ended: MutableState<in Boolean>,
    skipDataLoaded: State<*>,
    countdown: MutableIntState,
    overlayVisible: MutableState<Boolean>,
    overlayCounter: MutableIntState,
    target: Long,
) {
    val exo = player.player
    val length = exo.duration.takeIf { it != C.TIME_UNSET && it > 0L } ?: 0L
    val clamped = if (length > 0L) target.coerceIn(0L, length) else target.coerceAtLeast(0L)
    val intro = introRange.value as IntroTimestamps?
    if (intro != null && clamped < intro.start) introSkipped.value = false
    exo.seekTo(clamped)
    position.longValue = clamped
    if (length == 0L || clamped < length) ended.value = false
    val skip = introSkipTarget(enabled, introSkipped, markStart, introRange, clamped, length)
    skipTarget.value = if (showButton || testing.value == true) skip else null
    if (!creditsReached(isEpisode, creditsStart, noCredits, postCredits, hasPostCredits, ended, skipDataLoaded, clamped, length)) {
        countdown.intValue = 0
    }
    incrementAndDismiss(overlayVisible, overlayCounter)
}

/**
 * True once position is in the credits: from the looked-up or chapter credits start, at the end of
 * the file, or (an episode without data, once every source answered) in its last 30 s. A film with
 * a scene after the credits is left to play to its end.
 */
fun creditsReached(
    isEpisode: Boolean,
    creditsStart: State<*>,
    noCredits: State<*>,
    postCredits: State<*>,
    hasPostCredits: State<*>,
    ended: State<*>,
    skipDataLoaded: State<*>,
    position: Long,
    duration: Long,
): Boolean {
    if (ended.value == true) return true
    if (duration <= 0L || position <= 0L) return false
    if (!isEpisode && (postCredits.value != null || hasPostCredits.value == true)) return false
    val start = creditsStart.value as Long?
    if (start != null && start in 1 until duration) return position >= start
    if (noCredits.value == true) return false
    return isEpisode && skipDataLoaded.value == true && position >= duration - EPISODE_TAIL_MS
}

/**
 * OK during the credits countdown (or its last second): the video counts as watched to the end,
 * and the next episode opens; a film, or the last episode, closes the player.
 */
fun onOkPressed(
    isEpisode: Boolean,
    openPlayback: (ChannelSettings?) -> Unit,
    leave: () -> Unit,
    countdownHandled: MutableState<in Boolean>,
    watchedToEnd: MutableState<in Boolean>,
    countdown: MutableIntState,
    nextEpisode: State<*>,
) {
    countdown.intValue = 0
    countdownHandled.value = true
    watchedToEnd.value = true
    val next = nextEpisode.value as ChannelSettings?
    if (isEpisode && next != null) openPlayback(next) else leave()
}

/**
 * Whether a menu action can be chosen: anterior / próximo while that episode exists or is not
 * known yet (choosing it then looks again), marking the opening on a seekable video.
 */
fun isActionAvailable(
    player: ChannelPlayer,
    nextChecked: State<*>,
    previousChecked: State<*>,
    nextEpisode: State<*>,
    previousEpisode: State<*>,
    action: PlayerMenuAction,
): Boolean = when (action) {
    PlayerMenuAction.Previous -> previousChecked.value != true || previousEpisode.value != null
    PlayerMenuAction.Next -> nextChecked.value != true || nextEpisode.value != null
    PlayerMenuAction.MarkOpening -> player.player.isCurrentMediaItemSeekable
    PlayerMenuAction.Restart, PlayerMenuAction.TestSkip -> true
}

/**
 * Anterior (direction 0) / próximo (1), from the menu or the media keys: opens that episode, looks
 * it up first when it is not known yet, or says there is none.
 */
fun resetAndScroll(
    scope: CoroutineScope,
    overlayVisible: MutableState<Boolean>,
    overlayCounter: MutableIntState,
    openPlayback: (ChannelSettings?) -> Unit,
    nextEpisode: MutableState<in ChannelSettings?>,
    previousEpisode: MutableState<in ChannelSettings?>,
    loadNext: (suspend () -> ChannelSettings?)?,
    nextChecked: MutableState<in Boolean>,
    previousChecked: MutableState<in Boolean>,
    loadPrevious: (suspend () -> ChannelSettings?)?,
    status: MutableState<in String?>,
    direction: Int,
) {
    incrementAndDismiss(overlayVisible, overlayCounter)
    val forward = direction == 1
    val result: MutableState<in ChannelSettings?> = if (forward) nextEpisode else previousEpisode
    val checked: MutableState<in Boolean> = if (forward) nextChecked else previousChecked
    val none = if (forward) "Este é o último episódio." else "Este é o primeiro episódio."
    (result.value as ChannelSettings?)?.let {
        openPlayback(it)
        return
    }
    if (checked.value == true) {
        status.value = none
        return
    }
    status.value = if (forward) "Procurando o próximo episódio…" else "Procurando o episódio anterior…"
    scope.launch {
        val found = loadNeighbour(if (forward) loadNext else loadPrevious, result, checked)
        status.value = when {
            found != null -> null
            checked.value == true -> none
            else -> "Não consegui carregar o episódio. Tente de novo."
        }
        if (found != null) openPlayback(found)
    }
}
