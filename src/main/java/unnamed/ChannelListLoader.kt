/*
 * Runs the supplied loader while mirroring its progress into the progress state, and rejects an
 * empty result as a server error. On success it clears the catalog, writes the channel cache in
 * the background and publishes Home with the output of saveChannels. Every failure except
 * cancellation is turned into a message in error and a new screen in target.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit

/**
 * Loads channels through source, feeding each progress fraction into progress. Success publishes
 * Home; failures set error and show SetupState, or OfflineMessage when wrapMessage is set.
 */
suspend fun loadChannelList(
    source: suspend ((LoadProgress) -> Unit) -> List<ChannelEntry>,
    clearCatalog: () -> Unit,
    prefs: SharedPreferences,
    recentScope: CoroutineScope,
    apiClient: Repository?,
    wrapMessage: Boolean,
    progress: MutableState<LoadProgress>,
    cacheDir: File,
    loading: MutableState<ChannelSettings?>,
    target: MutableState<AppScreen>,
    error: MutableState<String?>,
) {
    // The start time is used only for the load-time log line.
    val start = android.os.SystemClock.elapsedRealtime()
    try {
        val list = source { fraction ->
            progress.value = fraction
        }
        android.util.Log.i("SynapseApp", "lista carregada em ${android.os.SystemClock.elapsedRealtime() - start} ms (${list.size} canais)")
        if (list.isEmpty()) {
            // An empty list goes through the ServerException branch, so it can show OfflineMessage
            // when wrapMessage is set.
            throw ServerException("Não encontrei canais ao vivo nessa lista.")
        }
        // This runs only after a non-empty list has arrived, so a failed load never reaches it.
        clearCatalog()
        val mode = prefs.getString("mode", "login").orEmpty()
        val sourceKey = buildCacheKey(prefs, mode)
        // The cache write is launched without being awaited, so Home is published straight away
        // and errors in that write never reach the catch blocks below.
        recentScope.launch {
            saveChannelCache(cacheDir, sourceKey, list)
        }
        loading.value = null
        target.value = Home(saveChannels(cacheDir, recentScope, prefs, list, apiClient))
    } catch (cancelled: CancellationException) {
        // Cancellation is rethrown so that a cancelled load does not show an error screen; it must
        // come before the Throwable catch.
        throw cancelled
    } catch (problem: InvalidCredentialsException) {
        error.value = problem.message
        target.value = SetupState
    } catch (problem: ServerException) {
        error.value = problem.message
        target.value = if (wrapMessage) OfflineMessage(problem.message.orEmpty()) else SetupState
    } catch (problem: OutOfMemoryError) {
        error.value = "A lista é grande demais para este aparelho."
        target.value = SetupState
    } catch (problem: Throwable) {
        error.value = "Não consegui carregar os canais (${problem.message ?: problem.javaClass.simpleName})."
        target.value = if (wrapMessage) OfflineMessage(error.value.orEmpty()) else SetupState
    }

}
