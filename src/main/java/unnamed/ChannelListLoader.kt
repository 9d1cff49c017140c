package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ServerException as LoadException
import unnamed.InvalidCredentialsException as ListAccessException
import unnamed.Repository as ApiClient
import unnamed.Home as HomeState
import unnamed.SetupState as HomeEmpty
import unnamed.saveChannels as buildHome
import kotlin.Unit

/**
 * Loads channels through source, feeding each progress fraction into progress. Success publishes
 * HomeState; failures set error and show HomeEmpty, or OfflineMessage when wrapMessage is set.
 */
suspend fun loadChannelList(
    source: suspend ((LoadProgress) -> Unit) -> List<ChannelEntry>,
    clearCatalog: () -> Unit,
    prefs: SharedPreferences,
    recentScope: CoroutineScope,
    apiClient: ApiClient?,
    wrapMessage: Boolean,
    progress: MutableState<LoadProgress>,
    cacheDir: File,
    loading: MutableState<ChannelSettings?>,
    target: MutableState<AppScreen>,
    error: MutableState<String?>,
) {
    val start = android.os.SystemClock.elapsedRealtime()
    try {
        val list = source { fraction ->
            progress.value = fraction
        }
        android.util.Log.i("SynapseApp", "lista carregada em ${android.os.SystemClock.elapsedRealtime() - start} ms (${list.size} canais)")
        // The check comes before clearCatalog, so an empty list fails without wiping the current
        // catalog.
        if (list.isEmpty()) {
            throw LoadException("Não encontrei canais ao vivo nessa lista.")
        }
        clearCatalog()
        val modes = prefs.getString("mode", "login").orEmpty()
        val sourceKey = buildCacheKey(prefs, modes)
        // The cache write runs on recentScope, so building the home screen does not wait for it.
        recentScope.launch {
            saveChannelCache(cacheDir, sourceKey, list)
        }
        loading.value = null
        target.value = HomeState(buildHome(cacheDir, recentScope, prefs, list, apiClient))
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (problem: ListAccessException) {
        error.value = problem.message
        target.value = HomeEmpty
    } catch (problem: LoadException) {
        error.value = problem.message
        target.value = if (wrapMessage) OfflineMessage(problem.message.orEmpty()) else HomeEmpty
    } catch (problem: OutOfMemoryError) {
        error.value = "A lista é grande demais para este aparelho."
        target.value = HomeEmpty
    } catch (problem: Throwable) {
        error.value = "Não consegui carregar os canais (${problem.message ?: problem.javaClass.simpleName})."
        target.value = if (wrapMessage) OfflineMessage(error.value.orEmpty()) else HomeEmpty
    }

}
