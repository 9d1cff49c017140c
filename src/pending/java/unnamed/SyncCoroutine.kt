package unnamed

import android.content.SharedPreferences
import java.io.File

class SyncCoroutine(
    private val pendingMode: ql1,
    private val preferences: SharedPreferences,
    private val modeState: ql1,
    private val cacheFile: File,
    private val scope: ix,
    private val jobState: ql1,
    private val progressState: ql1,
    private val resultState: ql1,
    private val errorState: ql1,
    private val connectionState: ql1,
    private val dataState: ql1,
    private val loadingFlag: ql1,
    private val retryState: ql1,
) {
    suspend fun invokeSuspend() {
        // A pending value wins over saved settings. It is cleared before submitting so it is used
        // once, and nothing is loaded from preferences on this pass.
        val pending = pendingMode.value as String?
        if (pending != null) {
            pendingMode.value = null
            SourceSetup.submitM3u(modeState, cacheFile, preferences, scope, jobState, progressState, resultState,
                errorState, connectionState, dataState, pending, false)
            return
        }
        val j = SourceSetup.dividerWidth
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
            if (pk2.R(urlValue)) {
                finish()
                return
            }
            val loader = ApiClientLoader(urlValue, cacheFile, null, 2)
            val ok = SourceSetup.loadSavedList(cacheFile, scope, preferences, dataState, errorState, connectionState,
                retryState, "m3u", null, loader) as Boolean
            if (!ok) {
                // If the saved list cannot be loaded, the stored source is submitted again with
                // true as the last argument.
                SourceSetup.submitM3u(modeState, cacheFile, preferences, scope, jobState, progressState, resultState,
                    errorState, connectionState, dataState, urlValue, true)
            }
        } else if (mode == "login" && !(pk2.R(serverValue) || pk2.R(userValue) || pk2.R(passValue))) {
            val client = ApiClient(serverValue, userValue, passValue)
            val action = LoginAction(serverValue, userValue, passValue, cacheFile, null)
            val ok = SourceSetup.loadSavedList(cacheFile, scope, preferences, dataState, errorState, connectionState,
                retryState, "login", client, action) as Boolean
            if (!ok) {
                SourceSetup.submitLogin(modeState, cacheFile, preferences, scope, jobState, progressState, resultState,
                    errorState, connectionState, dataState, serverValue, userValue, passValue, true)
            }
        }
        finish(j)
    }

    private fun finish(j: Float = SourceSetup.dividerWidth) {
        // ConnectionPending falls back to ConnectionIdle only while no job is stored, so a running
        // submit keeps its pending state.
        if (j11.e(connectionState.value as ConnectionStatus, ConnectionPending) && (jobState.value as h21?) == null) {
            connectionState.value = ConnectionIdle
        }
    }
}
