package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.io.File
import kotlin.Unit

/** What the setup form asks for: an Xtream account (server, user, password) or an M3U list address. */
enum class SourceMode { Login, M3u }

/**
 * The M3U source's fetch (submitM3u): downloads the list into filesDir/ultima_lista.m3u and parses
 * its live channels (CatalogCoroutine id 20).
 */
@Suppress("UNCHECKED_CAST")
suspend fun downloadM3uChannels(url: String, filesDir: File, onProgress: (LoadProgress) -> Unit): List<ChannelEntry> =
    CatalogCoroutine(filesDir, onProgress as (Any?) -> Any?, url).invoke(null) as List<ChannelEntry>

/** Writes the channel list to filesDir/canais_cache.json under the source's cache key (CatalogCoroutine id 19). */
suspend fun saveChannelCache(filesDir: File, cacheKey: String, channels: List<*>) {
    CatalogCoroutine(filesDir, cacheKey, channels, 19).invoke(null)
}

/**
 * Keeps the login source that just loaded, so the next start opens it again. The M3U list a previous
 * source downloaded is no longer needed.
 */
fun saveLoginSettings(preferences: SharedPreferences, server: String, user: String, pass: String, filesDir: File) {
    preferences.edit().putString("mode", "login").putString("server", server).putString("user", user)
        .putString("pass", pass).apply()
    File(filesDir, "ultima_lista.m3u").delete()
}

/** Keeps the M3U source that just loaded, so the next start opens it again. */
fun saveM3uSettings(preferences: SharedPreferences, url: String) {
    preferences.edit().putString("mode", "m3u").putString("url", url).apply()
}

/** The player_api.php address of a server as the user typed it (the login cache key uses it). */
fun buildPlayerApiUrl(server: String): String = PlaylistUtils.normalizeServerUrl(server) + "/player_api.php"

/** A channel-list download that the background refresh can run again (refreshChannelList's source). */
fun interface ChannelSource {
    suspend fun load(): List<ChannelEntry>
}

/** The saved M3U list's download, without progress (kind 2: the background refresh). */
class ApiClientLoader(
    private val url: String,
    private val filesDir: File,
    private val onProgress: ((LoadProgress) -> Unit)?,
    private val kind: Int,
) : ChannelSource {
    override suspend fun load(): List<ChannelEntry> = downloadM3uChannels(url, filesDir, onProgress ?: {})
}

/** The saved login source's download, without progress (the background refresh). */
class LoginAction(
    private val server: String,
    private val user: String,
    private val pass: String,
    private val filesDir: File,
    private val onProgress: ((LoadProgress) -> Unit)?,
) : ChannelSource {
    override suspend fun load(): List<ChannelEntry> = downloadLoginChannels(server, user, pass, filesDir, onProgress ?: {})
}

/** The offline screen's retry: the saved source is submitted again as it was at the start. */
fun retryLoad(
    errorState: MutableState<String?>,
    file: File,
    preferences: SharedPreferences,
    scope: CoroutineScope,
    loadJobState: MutableState<kotlinx.coroutines.Job?>,
    progressState: MutableState<LoadProgress>,
    modeState: MutableState<SourceMode>,
    splashDoneState: MutableState<Boolean>,
    routeState: MutableState<AppScreen>,
    playbackState: MutableState<ChannelSettings?>,
) {
    if (preferences.getString("mode", null) == "m3u") {
        submitM3u(errorState, file, preferences, scope, loadJobState, progressState, modeState, splashDoneState,
            routeState, playbackState, preferences.getString("url", "").orEmpty(), true)
    } else {
        submitLogin(errorState, file, preferences, scope, loadJobState, progressState, modeState, splashDoneState,
            routeState, playbackState, preferences.getString("server", "").orEmpty(),
            preferences.getString("user", "").orEmpty(), preferences.getString("pass", "").orEmpty(), true)
    }
}

/** Ends the splash once the home had time to lay out its first screen (the live player ends it sooner). */
suspend fun finishSplash(splashDoneState: MutableState<Boolean>) {
    delay(1200)
    splashDoneState.value = true
}

/** The home's start: the channels are grouped into the home's categories. */
suspend fun startHome(route: Home) {
    route.state.loadHome()
}

/** "Trocar conta": back to the setup form, which the saved source fills in. */
fun logout(route: Home, errorState: MutableState<String?>, routeState: MutableState<AppScreen>) {
    closeSettings(route)
    errorState.value = null
    routeState.value = SetupState
}

/**
 * A message from the server that disconnected the account: once no film or episode is playing,
 * the setup form shows it (TrailerFetcher mode 3).
 */
@Suppress("UNCHECKED_CAST")
suspend fun handleMessage(
    messageState: MutableState<String?>,
    playbackState: MutableState<ChannelSettings?>,
    errorState: MutableState<String?>,
    routeState: MutableState<AppScreen>,
) {
    coroutineScope {
        (TrailerFetcher(messageState, playbackState, errorState, routeState, null, 3) as suspend CoroutineScope.() -> Any?)(this)
    }
}

/**
 * Back on the home route: closes the film or episode playing over it, else the settings, else the
 * live player, else steps back through the browse screen's sections and details.
 */
fun handleBack(route: Home, playbackState: MutableState<ChannelSettings?>) {
    val home = route.state
    when {
        playbackState.value != null -> playbackState.value = null
        home.settingsOpen.value -> closeSettings(route)
        home.playerOpen.value -> leavePlayer(route)
        else -> home.onBack()
    }
}

/** The brand mark: a plain disc in the given colour, filling the canvas. */
fun DrawScope.drawLogo(color: Color) {
    drawCircle(color)
}
