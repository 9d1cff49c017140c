/*
 * Restores the app's start-up state once from saved preferences. A pending URL takes priority and
 * is handed to submitM3u. Otherwise the saved mode chooses between reloading a saved M3U list and
 * a saved login, and a new submission follows when loadSavedList reports failure. The route,
 * progress, error and playback values are shared MutableState objects. finish then sends a route
 * still at LoadingState with no load job to SetupState.
 */
package unnamed

import android.content.SharedPreferences
import java.io.File
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlinx.coroutines.Job

@Suppress("UNCHECKED_CAST")
class SyncCoroutine(
    private val pendingUrl: MutableState<*>,
    private val preferences: SharedPreferences,
    private val errorState: MutableState<String?>,
    private val filesDir: File,
    private val scope: CoroutineScope,
    private val loadJobState: MutableState<Job?>,
    private val progressState: MutableState<LoadProgress>,
    private val modeState: MutableState<SourceMode>,
    private val splashDoneState: MutableState<Boolean>,
    private val routeState: MutableState<AppScreen>,
    private val playbackState: MutableState<ChannelSettings?>,
    private val startedState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
) {
    suspend fun invokeSuspend() {
        // The pending URL is cleared before it is submitted, so it is handled only once. This path
        // comes before the started check, so it still runs after start-up.
        val pending = pendingUrl.value as String?
        if (pending != null) {
            (pendingUrl as MutableState<Any?>).value = null
            submitM3u(errorState, filesDir, preferences, scope, loadJobState, progressState, modeState,
                splashDoneState, routeState, playbackState, pending, false)
            return
        }
        val width = dividerWidth
        // The started flag is set here and never reset in this class, so later calls return at
        // once.
        if (startedState.value as Boolean) {
            return
        }
        startedState.value = true
        // A missing key reads as an empty string, so the blank checks below catch both missing and
        // empty values.
        val serverValue = preferences.getString("server", "") ?: ""
        val userValue = preferences.getString("user", "") ?: ""
        val passValue = preferences.getString("pass", "") ?: ""
        val urlValue = preferences.getString("url", "") ?: ""
        // With no saved mode nothing is loaded, and finish decides the route.
        val mode = preferences.getString("mode", null) ?: run {
            finish()
            return
        }
        // For example, mode "m3u" with a blank url skips loading and goes straight to finish.
        if (mode == "m3u") {
            if (urlValue.isBlank()) {
                finish()
                return
            }
            val loader = ApiClientLoader(urlValue, filesDir, null, 2)
            // A false result from loadSavedList triggers submitM3u with the saved url.
            val ok = loadSavedList(filesDir, scope, preferences, playbackState, splashDoneState, routeState,
                messageState, "m3u", null, loader) as Boolean
            if (!ok) {
                submitM3u(errorState, filesDir, preferences, scope, loadJobState, progressState, modeState,
                    splashDoneState, routeState, playbackState, urlValue, true)
            }
        } else if (mode == "login" && !(serverValue.isBlank() || userValue.isBlank() || passValue.isBlank())) {
            // Reached only when mode is "login" and server, user and pass are all non-blank; any
            // other mode or a blank field skips to finish.
            val client = Repository(serverValue, userValue, passValue)
            val action = LoginAction(serverValue, userValue, passValue, filesDir, null)
            val ok = loadSavedList(filesDir, scope, preferences, playbackState, splashDoneState, routeState,
                messageState, "login", client, action) as Boolean
            if (!ok) {
                submitLogin(errorState, filesDir, preferences, scope, loadJobState, progressState, modeState,
                    splashDoneState, routeState, playbackState, serverValue, userValue, passValue, true)
            }
        }
        finish(width)
    }

    private fun finish(width: Float = dividerWidth) {
        // A running load job keeps the loading route; only an idle LoadingState falls back to
        // setup.
        if (routeState.value == LoadingState && loadJobState.value == null) {
            routeState.value = SetupState
        }
    }
}
