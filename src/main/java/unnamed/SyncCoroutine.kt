package unnamed

import android.content.SharedPreferences
import java.io.File
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlinx.coroutines.Job

@Suppress("UNCHECKED_CAST")
class SyncCoroutine(
    private val pendingMode: MutableState<*>,
    private val preferences: SharedPreferences,
    private val modeState: MutableState<String?>,
    private val cacheFile: File,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val progressState: MutableState<LoadProgress>,
    private val resultState: MutableState<SourceMode>,
    private val errorState: MutableState<Boolean>,
    private val connectionState: MutableState<AppScreen>,
    private val dataState: MutableState<ChannelSettings?>,
    private val loadingFlag: MutableState<Boolean>,
    private val retryState: MutableState<String?>,
) {
    suspend fun invokeSuspend() {
        // A pending value wins over saved settings. It is cleared before submitting so it is used
        // once, and nothing is loaded from preferences on this pass.
        val pending = pendingMode.value as String?
        if (pending != null) {
            (pendingMode as MutableState<Any?>).value = null
            submitM3u(modeState, cacheFile, preferences, scope, jobState, progressState, resultState,
                errorState, connectionState, dataState, pending, false)
            return
        }
        val width = dividerWidth
        // The loading flag is set here and never reset in this class, so later calls return at
        // once.
        if (loadingFlag.value as Boolean) {
            return
        }
        loadingFlag.value = true
        // Keys that are absent read as empty strings.
        val serverValue = preferences.getString("server", "") ?: ""
        val userValue = preferences.getString("user", "") ?: ""
        val passValue = preferences.getString("pass", "") ?: ""
        val urlValue = preferences.getString("url", "") ?: ""
        // With no saved mode nothing is loaded; only the connection state is settled.
        val mode = preferences.getString("mode", null) ?: run {
            finish()
            return
        }
        if (mode == "m3u") {
            if (urlValue.isBlank()) {
                finish()
                return
            }
            val loader = ApiClientLoader(urlValue, cacheFile, null, 2)
            val ok = loadSavedList(cacheFile, scope, preferences, dataState, errorState, connectionState,
                retryState, "m3u", null, loader) as Boolean
            if (!ok) {
                // If the saved list cannot be loaded, the stored source is submitted again with
                // true as the last argument.
                submitM3u(modeState, cacheFile, preferences, scope, jobState, progressState, resultState,
                    errorState, connectionState, dataState, urlValue, true)
            }
        } else if (mode == "login" && !(serverValue.isBlank() || userValue.isBlank() || passValue.isBlank())) {
            val client = Repository(serverValue, userValue, passValue)
            val action = LoginAction(serverValue, userValue, passValue, cacheFile, null)
            val ok = loadSavedList(cacheFile, scope, preferences, dataState, errorState, connectionState,
                retryState, "login", client, action) as Boolean
            if (!ok) {
                submitLogin(modeState, cacheFile, preferences, scope, jobState, progressState, resultState,
                    errorState, connectionState, dataState, serverValue, userValue, passValue, true)
            }
        }
        finish(width)
    }

    private fun finish(width: Float = dividerWidth) {
        // ConnectionPending falls back to ConnectionIdle only while no job is stored, so a running
        // submit keeps its pending state.
        if (connectionState.value == LoadingState && jobState.value == null) {
            connectionState.value = SetupState
        }
    }
}
