/*
 * Coordinates channel warm-up and loading of candidate lists. warmup either previews a channel by
 * capturing a frame and then stopping it, or makes the given player play the entry, resuming it
 * when it is already on that channel and otherwise releasing the previous warmed player first.
 * refreshCandidates fills a cache once, using the view model's catalog state to decide whether to
 * load, store an empty list, or hide the sidebar.
 */
package unnamed

import androidx.media3.ui.PlayerView
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

object WarmupCoroutine {

    suspend fun warmup(
        player: ChannelPlayer,
        entry: ChannelEntry,
        views: Array<PlayerView>,
        isLoading: ValueSupplier,
        callbacks: MutableState2<Boolean>,
        pendingState: ParcelableMutableIntState,
        forceReload: Boolean,
    ) {
        // Without forceReload, views must hold at least one element, since the frame is captured
        // from views[0].
        if (!forceReload) {
            WarmupManager.captureVideoFrame(views[0], player, entry.title)
            player.player.setPlayWhenReady(false)
            CoroutineDelays.delayFor(900L)
            // The player is stopped only if isLoading reads false after the 900 ms delay.
            if (!(isLoading.get() as Boolean)) player.stop()
            return
        }
        // Playback state 1 is the idle state.
        val alreadyActive = player.getChannelTitle() == entry.title &&
            player.player.getPlaybackState() != 1
        if (alreadyActive) {
            player.player.setPlayWhenReady(true)
        } else {
            // Cancel any scheduled stop and release the previously warmed player first.
            WarmupManager.pendingStopJob?.let { WarmupManager.handler.removeCallbacks(it) }
            WarmupManager.pendingStopJob = null
            WarmupManager.previousPlayer?.apply {
                this.player.setPlayWhenReady(false)
                stop()
            }
            CoreFunctions.runWithContext(UiDispatcherHolder.dispatcher, MainThreadBlock(2, null, 0))
            callbacks.setValue(false)
            // Bumping the int state and clearing callbacks come before the wait, so playChannel
            // runs only after the observed flow meets the FlowCondition.
            pendingState.setIntValue(pendingState.getFirstRecord() + 1)
            FlowTerminals.awaitFirst(StateFlows.observe(StateReader(18, callbacks)), FlowCondition(2, null, 9))
            player.playChannel(entry, 0L)
        }
    }

    suspend fun refreshCandidates(
        viewModel: HomeViewModel,
        vodItem: VodItem,
        vodInfo: VodInfo?,
        requestKey: String,
        cache: MutableState2<List<*>?>,
        loading: Boolean,
    ) {
        // A cache that already holds a value, or loading being false, leaves everything unchanged.
        if (cache.getValue() != null || !loading) return
        if (viewModel.getMovieCatalog() is Failure) {
            cache.setValue(NoItems.LIST)
            return
        }
        // Only the Errors catalog state goes on to load candidates; any other state just hides the
        // sidebar.
        if (viewModel.getMovieCatalog() !is Errors) {
            viewModel.setSidebarVisible(false)
            return
        }
        // Any failure while loading falls back to the shared empty list.
        val loaded = runCatching {
            AsyncScope.runScoped(VodCandidatesTask(viewModel, vodInfo, vodItem, requestKey, null, 2)) as List<*>
        }.getOrElse { NoItems.LIST }
        // A cancelled load stops here, so its empty fallback is not stored.
        coroutineContext.ensureActive()
        // The same list is recorded under the item id in pendingRequests and then published to the
        // cache.
        viewModel.pendingRequests[vodItem.id] = loaded
        cache.setValue(loaded)
    }
}
