/*
 * Builds the app's root Compose screen and the routines that move it between the setup, loading,
 * offline and home routes. MainScreen picks the first route from source settings saved in the
 * "synapse" preferences. It keeps every piece of screen state in MutableState holders and passes
 * them explicitly to the free functions below. submitLogin and submitM3u check their input and
 * hand off to startLoad, which cancels any earlier load, resets progress, switches to the loading
 * route and launches the loader in the composition's scope. loadSavedList opens a cached list
 * chosen by buildCacheKey, shows it at once and starts a background refresh.
 */
@file:JvmName("MainScreenKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.onFocusedBoundsChanged
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.NumberFormat
import java.util.Locale
import kotlin.Unit

// Cores e medidas compartilhadas pelas telas.
val progressTrackColor = AppColors.progressTrack
val errorTextColor = AppColors.errorText
val accentColor = AppColors.accent
val backgroundColor = AppColors.background
val secondaryTextColor = AppColors.secondaryText
private val baseColor = Color(0xFF0B0D14)
val cardColor = AppColors.card
private val raisedColor = Color(0xFF0E1018)
private val outlineColor = Color(0xFF34373F)
val dividerColor = AppColors.divider
val surfaceColor = AppColors.surface
private val alertColor = Color(0xFFE85D5D)
val brandColor = AppColors.color
val logoSize = 34.dp
val brandTextSize = TextScale.brand
val logoSpacing = 10.dp
/** The brand mark's width in dp, for the Java screens that centre it (the side menu). */
@JvmField val dividerWidth: Float = logoSize.value
/**
 * Used by the loading text to print channel counts with Brazilian Portuguese digit grouping, so
 * 12345 is shown as "12.345".
 */
val integerFormat: NumberFormat = NumberFormat.getIntegerInstance(Locale("pt", "BR"))

/**
 * Root composable. The route held in routeState decides which screen is drawn. The splash overlay
 * and the key-event filter sit above every route.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MainScreen(urlState: MutableState<*>) {
    val context = LocalContext.current
    // Remembered so every recomposition reads the same preferences object. The "mode", "server",
    // "user", "pass" and "url" keys read here are read again by the setup form below.
    val preferences = remember { context.getSharedPreferences("synapse", Context.MODE_PRIVATE) }
    val filesDir = remember { context.filesDir }
    val scope = rememberCoroutineScope()
    // Computed once while this composable stays in the composition. A saved "login" mode with
    // server, user and pass all non-blank starts in LoadingState, and one blank value falls back
    // to SetupState. A saved "m3u" mode needs only a non-blank url. A missing or unknown mode
    // always starts in SetupState.
    val routeState = remember {
        val initial: AppScreen =
            when (preferences.getString("mode", null)) {
                "login" ->
                    if (listOf("server", "user", "pass").all {
                            preferences.getString(it, "").isNullOrBlank().not()
                        }) {
                        LoadingState
                    } else {
                        SetupState
                    }

                "m3u" ->
                    if (preferences.getString("url", "").isNullOrBlank().not()) {
                        LoadingState
                    } else {
                        SetupState
                    }

                else -> SetupState
            }
        mutableStateOf(initial)
    }
    val messageState = remember { mutableStateOf<String?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val progressState = remember { mutableStateOf(LoadProgress()) }
    val modeState = remember { mutableStateOf(SourceMode.Login) }
    val loadJobState = remember { mutableStateOf<Job?>(null) }
    val playbackState = remember { mutableStateOf<ChannelSettings?>(null) }
    val startedState = remember { mutableStateOf(false) }
    // splashDoneState is set to false by startLoad and to true by the PlayerScreen callback.
    // Together with the route, it decides showSplash.
    val splashDoneState = remember { mutableStateOf(false) }
    // A abertura cobre a tela inicial até ela ficar pronta.
    val showSplash = routeState.value is Home && splashDoneState.value.not()
    // What holds the focus on the screen now: a focus move right after a D-pad key ticks
    // (StateUpdater case 4).
    val focusedElement = remember { mutableStateOf<Any?>(null) }
    val focusTick = remember { StateUpdater(4, focusedElement) }

    // Keyed on urlState's value, so each change cancels the running SyncCoroutine and starts a new
    // one. It gets every holder so it can change the route, progress and playback itself.
    LaunchedEffect(urlState.value) {
        SyncCoroutine(
            urlState,
            preferences,
            errorState,
            filesDir,
            scope,
            loadJobState,
            progressState,
            modeState,
            splashDoneState,
            routeState,
            playbackState,
            startedState,
            messageState,
        ).invokeSuspend()
    }
    // Restarts whenever either the pending message or the current playback changes, so
    // handleMessage always sees the latest pair.
    LaunchedEffect(messageState.value, playbackState.value) {
        handleMessage(messageState, playbackState, errorState, routeState)
    }

    Box(
        modifier = Modifier.fillMaxSize().onPreviewKeyEvent { showSplash }.onFocusedBoundsChanged { focusTick.invoke(it) },
    ) {
        when (val currentState = routeState.value) {
            SetupState ->
                ServerFields(
                    mode =
                        if (preferences.getString("mode", "login") == "m3u") {
                            SourceMode.M3u
                        } else {
                            SourceMode.Login
                        },
                    savedServer = preferences.getString("server", "").orEmpty(),
                    savedUser = preferences.getString("user", "").orEmpty(),
                    savedPass = preferences.getString("pass", "").orEmpty(),
                    savedUrl = preferences.getString("url", "").orEmpty(),
                    error = errorState.value,
                    onLogin = { server, user, pass ->
                        submitLogin(
                            errorState,
                            filesDir,
                            preferences,
                            scope,
                            loadJobState,
                            progressState,
                            modeState,
                            splashDoneState,
                            routeState,
                            playbackState,
                            server,
                            user,
                            pass,
                            true,
                        )
                    },
                    onM3u = { url ->
                        submitM3u(
                            errorState,
                            filesDir,
                            preferences,
                            scope,
                            loadJobState,
                            progressState,
                            modeState,
                            splashDoneState,
                            routeState,
                            playbackState,
                            url,
                            true,
                        )
                    },
                )

            is OfflineMessage ->
                OfflineScreen(
                    currentState.message,
                    {
                        // Retry reuses the same holders as the first load. The second callback
                        // clears the error before going back to setup, so the form does not show a
                        // stale message.
                        retryLoad(
                            errorState,
                            filesDir,
                            preferences,
                            scope,
                            loadJobState,
                            progressState,
                            modeState,
                            splashDoneState,
                            routeState,
                            playbackState,
                        )
                    },
                    {
                        errorState.value = null
                        routeState.value = SetupState
                    },
                )

            LoadingState -> {
                // Back during loading cancels the running job, if there is one, clears the error
                // and returns to the setup form.
                BackHandler {
                    loadJobState.value?.cancel()
                    errorState.value = null
                    routeState.value = SetupState
                }
                // The text is null unless a job exists and is still active. StatusText(null) then
                // draws only the background, which is what shows once the job has ended while the
                // route is still loading.
                val job = loadJobState.value
                val text =
                    if (job != null && job.isActive) {
                        val progress = progressState.value
                        val mode = modeState.value
                        when (progress.stage) {
                            LoadStage.Connecting -> "Conectando ao servidor"
                            // Example: bytesRead 5242880 with totalBytes 20971520 in login mode
                            // gives "Baixando os canais ao vivo · 5,0 MB de 20,0 MB". A total of 0
                            // gives "… 5,0 MB recebidos", and bytesRead 0 shows only the base
                            // text.
                            LoadStage.Downloading -> {
                                val base =
                                    if (mode == SourceMode.Login) "Baixando os canais ao vivo" else "Baixando a lista"
                                base + (
                                    if (progress.bytesRead > 0L) {
                                        " \u00b7 " + (
                                            if (progress.totalBytes > 0L) {
                                                formatMegabytes(progress.bytesRead) + " de " +
                                                    formatMegabytes(progress.totalBytes)
                                            } else {
                                                formatMegabytes(progress.bytesRead) + " recebidos"
                                            }
                                        )
                                    } else {
                                        ""
                                    }
                                )
                            }

                            // The count is left out while it is 0. A count of 12345 gives
                            // "Organizando os canais · 12.345 canais".
                            LoadStage.Organizing ->
                                "Organizando os canais" + (
                                    if (progress.channelCount > 0) {
                                        " \u00b7 " + integerFormat.format(progress.channelCount) + " canais"
                                    } else {
                                        ""
                                    }
                                )
                        }
                    } else {
                        null
                    }
                StatusText(text)
            }

            is Home -> {
                // Re-runs syncPlayback each time the playback changes, including when it is
                // cleared to null.
                LaunchedEffect(playbackState.value) {
                    syncPlayback(currentState, playbackState)
                }
                // Alpha 0 hides the browse or player content while an overlay playback is active
                // but keeps it composed, so its state is still there when the overlay closes.
                val contentModifier =
                    Modifier.graphicsLayer { alpha = if (playbackState.value != null) 0f else 1f }
                val home = currentState.state
                // A new controller is created for each home model. DisposableEffect is keyed on
                // the player, so replacing the home releases the previous controller, and leaving
                // the home route releases the current one.
                val player = remember(home) { ChannelPlayer(context.applicationContext, false, false) }
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // Lets observePlayer read the current playback without being restarted every time
                // the playback changes.
                val latestPlayback = rememberUpdatedState(playbackState.value)
                // Restarts when the home model, the result of home.isPlaying() or the lifecycle
                // changes.
                LaunchedEffect(home, home.isPlaying(), lifecycle) {
                    observePlayer(lifecycle, context, currentState, player, latestPlayback)
                }
                LaunchedEffect(home) {
                    startHome(currentState)
                }
                DisposableEffect(player) {
                    onDispose { player.release() }
                }
                // Settings take precedence over the player, and the player takes precedence over
                // browsing. Only one of the three is drawn at a time.
                if (home.settingsOpen.value) {
                    SettingsScreen(
                        home,
                        { logout(currentState, errorState, routeState) },
                        { closeSettings(currentState) },
                    )
                } else if (home.playerOpen.value) {
                    Box(modifier = contentModifier) {
                        PlayerScreen(
                            currentState.state,
                            playbackState.value != null,
                            player,
                            { playChannel(currentState, playbackState, it) },
                            { channel, index -> openPlayback(playbackState, channel, index) },
                            { selectChannel(currentState, it) },
                            { leavePlayer(currentState) },
                            { openSettings(currentState) },
                            { splashDoneState.value = true },
                        )
                    }
                } else {
                    Box(modifier = contentModifier) {
                        HomeContent(
                            home,
                            playbackState.value != null,
                            { playbackState.value = it as ChannelSettings },
                        )
                    }
                }
                // Both handlers are composed on every pass of the home route. The first only
                // clears the overlay's playback, and the second passes the route and playback to
                // handleBack.
                BackHandler { playbackState.value = null }
                BackHandler { handleBack(currentState, playbackState) }
                val playback = playbackState.value
                // The overlay exists only while a playback is set. It uses the same player
                // controller as PlayerScreen.
                if (playback != null) {
                    PlayerOverlay(playback.source, player) {
                        PlaybackPanel(playback, preferences, currentState, playbackState)
                    }
                }
            }
        }
        // Declared after the route content so it draws on top. It appears at once with no enter
        // transition and fades out over 280 ms once showSplash turns false.
        AnimatedVisibility(
            visible = showSplash,
            enter = EnterTransition.None,
            exit = fadeOut(animationSpec = tween(durationMillis = 280)),
        ) {
            StatusText()
        }
        if (showSplash) {
            // Because it sits inside the if, the effect starts when showSplash becomes true and is
            // cancelled if the splash goes away first.
            LaunchedEffect(Unit) {
                finishSplash(splashDoneState)
            }
        }
    }
}

/**
 * Returns false without changing any state when ChannelCacheTask finds no list for the cache key.
 * On a hit it builds the home model, clears the pending value, sets loading to false, publishes
 * the Home route and returns true. It does not wait for the background refresh it launches.
 */
suspend fun loadSavedList(
    file: File,
    scope: CoroutineScope,
    preferences: SharedPreferences,
    pendingState: MutableState<ChannelSettings?>,
    loadingState: MutableState<Boolean>,
    resultState: MutableState<AppScreen>,
    errorState: MutableState<String?>,
    mode: String,
    repository: Repository?,
    onLoaded: ChannelSource,
): Boolean {
    val start = SystemClock.elapsedRealtime()
    // The key depends on the saved settings at call time, so changing the server, user or url
    // picks a different cache entry.
    val cacheKey = buildCacheKey(preferences, mode)
    val cached =
        withContext(Dispatchers.IO, ChannelCacheTask(file, cacheKey, null, 0) as suspend CoroutineScope.() -> List<ChannelEntry>?)
            ?: return false
    SystemClock.elapsedRealtime().let {
        val elapsed = it - start
        Log.i("SynapseApp", "lista guardada aberta em $elapsed ms (${cached.size} canais)")
    }

    pendingState.value = null
    // The loading flag stays true while saveChannels runs. It only turns false after the home
    // model is ready.
    val homeRoute =
        Home(
            saveChannels(
                file,
                scope,
                preferences,
                cached,
                repository,
            )
        )
    loadingState.value = false
    resultState.value = homeRoute
    // The refresh is launched in the caller's scope and not awaited. It gets the published route
    // and the cache key so it can work against the same list.
    scope.launch {
        refreshChannelList(
            homeRoute,
            resultState,
            onLoaded,
            file,
            cacheKey,
            errorState,
        )
    }
    return true
}

/**
 * Rejects input if any of the three values is blank, including whitespace only, and sets an error
 * without starting a load. The Repository is built from the values exactly as typed. persist and
 * saveLoginSettings are passed through to the loader.
 */
fun submitLogin(
    errorState: MutableState<String?>,
    file: File,
    preferences: SharedPreferences,
    scope: CoroutineScope,
    loadJobState: MutableState<Job?>,
    progressState: MutableState<LoadProgress>,
    modeState: MutableState<SourceMode>,
    splashDoneState: MutableState<Boolean>,
    routeState: MutableState<AppScreen>,
    playbackState: MutableState<ChannelSettings?>,
    server: String,
    user: String,
    pass: String,
    persist: Boolean,
) {
    if (server.isBlank() || user.isBlank() || pass.isBlank()) {
        errorState.value = "Preencha o servidor, o usuário e a senha."
        return
    }
    // Only the login source gets a repository. The M3U path passes null to startLoad.
    val repository = Repository(server, user, pass)
    startLoad(
        scope,
        loadJobState,
        errorState,
        progressState,
        modeState,
        splashDoneState,
        routeState,
        preferences,
        file,
        playbackState,
        SourceMode.Login,
        repository,
        { progress -> downloadLoginChannels(server, user, pass, file, progress) },
        persist,
        { saveLoginSettings(preferences, server, user, pass, file) },
    )
}

/**
 * The M3U counterpart of submitLogin. A blank url only sets an error. Otherwise the download and
 * saveM3uSettings are handed to startLoad with no repository.
 */
fun submitM3u(
    errorState: MutableState<String?>,
    file: File,
    preferences: SharedPreferences,
    scope: CoroutineScope,
    loadJobState: MutableState<Job?>,
    progressState: MutableState<LoadProgress>,
    modeState: MutableState<SourceMode>,
    splashDoneState: MutableState<Boolean>,
    routeState: MutableState<AppScreen>,
    playbackState: MutableState<ChannelSettings?>,
    url: String,
    persist: Boolean,
) {
    if (url.isBlank()) {
        errorState.value = "Digite o endereço da lista."
        return
    }
    startLoad(
        scope,
        loadJobState,
        errorState,
        progressState,
        modeState,
        splashDoneState,
        routeState,
        preferences,
        file,
        playbackState,
        SourceMode.M3u,
        null,
        { progress -> downloadM3uChannels(url, file, progress) },
        persist,
        { saveM3uSettings(preferences, url) },
    )
}

/**
 * Login keys join "login", the result of buildPlayerApiUrl for the saved server and the trimmed
 * user with "|". The password is not part of the key, so changing only the password keeps the same
 * cache entry. Any mode other than "login" is treated as M3U and keyed by the trimmed url, so
 * surrounding spaces do not change the key.
 */
fun buildCacheKey(
    preferences: SharedPreferences,
    mode: String,
): String {
    return if (mode == "login") {
        "login|${buildPlayerApiUrl(preferences.getString("server", "").orEmpty())}|${preferences.getString("user", "").orEmpty().trim()}"
    } else {
        "m3u|${preferences.getString("url", "").orEmpty().trim()}"
    }
}

/**
 * Runs two steps one after the other on Dispatchers.Default. buildChannelsSnapshot first turns the file
 * and the list into items, then TrailerFetcher builds the HomeViewModel from them. The second step
 * starts only after the first returns.
 */
suspend fun saveChannels(
    file: File,
    scope: CoroutineScope,
    preferences: SharedPreferences,
    list: List<ChannelEntry>,
    repository: Repository?,
): HomeViewModel {
    val items =
        withContext(Dispatchers.Default) {
            buildChannelsSnapshot(file, list)
        }
    return withContext(Dispatchers.Default) {
        (TrailerFetcher(items, repository, scope, preferences, null, 4) as suspend CoroutineScope.() -> HomeViewModel)(this)
    }
}

/**
 * Order matters: the earlier job is cancelled before its states are reset. The splash is re-armed
 * and the loading route is shown before the new loader is launched. fetch receives a progress
 * callback and returns the channel list.
 */
fun startLoad(
    scope: CoroutineScope,
    loadJobState: MutableState<Job?>,
    errorState: MutableState<String?>,
    progressState: MutableState<LoadProgress>,
    modeState: MutableState<SourceMode>,
    splashDoneState: MutableState<Boolean>,
    routeState: MutableState<AppScreen>,
    preferences: SharedPreferences,
    file: File,
    playbackState: MutableState<ChannelSettings?>,
    mode: SourceMode,
    repository: Repository?,
    fetch: suspend ((LoadProgress) -> Unit) -> List<ChannelEntry>,
    persist: Boolean,
    onSave: () -> Unit,
) {
    loadJobState.value?.cancel()
    errorState.value = null
    progressState.value = LoadProgress()
    modeState.value = mode
    splashDoneState.value = false
    routeState.value = LoadingState
    // The job is stored so that the loading screen's back handler and the next startLoad can
    // cancel it.
    loadJobState.value =
        scope.launch {
            loadChannelList(
                fetch,
                onSave,
                preferences,
                scope,
                repository,
                persist,
                progressState,
                file,
                playbackState,
                routeState,
                errorState,
            )
        }
}

/**
 * Draws the brand mark on a square canvas logoSize wide, using drawLogo with the given color.
 */
@Composable
fun Logo(color: Color = brandColor) {
    Canvas(modifier = Modifier.size(logoSize)) {
        drawLogo(color)
    }
}

@Composable
fun ScreenContainer(content: @Composable BoxScope.() -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        content()
    }
}

/**
 * Always fills the screen with the background color. With null text nothing else is drawn, which
 * is how it serves as the splash. The return leaves only the content lambda.
 */
@Composable
fun StatusText(text: String? = null) {
    ScreenContainer {
        if (text == null) {
            return@ScreenContainer
        }
        Text(
            text = text,
        )
    }
}

/**
 * rememberSaveable takes the saved values only on first composition and keeps the user's edits
 * across recreation. Later changes to the saved arguments do not overwrite them. Both submit
 * callbacks route through submit(), which picks the callback by the current mode. The last
 * callback finishes the activity only when the context is an Activity.
 */
@Composable
fun ServerFields(
    mode: SourceMode,
    savedServer: String,
    savedUser: String,
    savedPass: String,
    savedUrl: String,
    error: String?,
    onLogin: (String, String, String) -> Unit,
    onM3u: (String) -> Unit,
) {
    val modeField = rememberSaveable { mutableStateOf(mode) }
    val serverField = rememberSaveable { mutableStateOf(savedServer) }
    val userField = rememberSaveable { mutableStateOf(savedUser) }
    val passField = rememberSaveable { mutableStateOf(savedPass) }
    val urlField = rememberSaveable { mutableStateOf(savedUrl) }
    val activity = LocalContext.current as? Activity

    fun submit() {
        if (modeField.value == SourceMode.M3u) {
            onM3u(urlField.value)
        } else {
            onLogin(serverField.value, userField.value, passField.value)
        }
    }

    SetupForm(
        modeField.value == SourceMode.M3u,
        { modeField.value = it },
        serverField.value,
        { serverField.value = it },
        userField.value,
        { userField.value = it },
        passField.value,
        { passField.value = it },
        urlField.value,
        { urlField.value = it },
        error,
        { submit() },
        { submit() },
        { activity?.finish() },
    )
}

/**
 * Lays out the logo, a fixed gap and the app name on one row, centred vertically. The name never
 * wraps and is limited to one line.
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Logo()
        Spacer(modifier = Modifier.width(logoSpacing))
        Text(
            text = "Synapse",
            modifier = textModifier,
            color = brandColor,
            fontSize = brandTextSize,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.3.sp,
            softWrap = false,
            maxLines = 1,
        )
    }
}

/**
 * Divides by 1,048,576, the number of bytes in a mebibyte, and prints one decimal with pt-BR
 * formatting. For example, 1572864 gives "1,5 MB" and 0 gives "0,0 MB".
 */
fun formatMegabytes(bytes: Long): String {
    return String.format(Locale("pt", "BR"), "%.1f MB", bytes / 1.048576E06)
}
