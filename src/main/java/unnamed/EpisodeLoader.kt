/*
 * Drives episode switching from shared Compose state. loadFirst reads the pending channel and
 * episode selection from channelCallbacks and records it in loaded and stateHolder. It then passes
 * the episode and one adjacent episode to action, and warms Coil's image loader for that
 * neighbour. loadSecond takes the next or previous episode from ready state or from a fetch and
 * passes it to action; when there is none, it sets a user-facing message.
 */
package unnamed

import kotlin.Unit
import android.content.Context
import androidx.compose.runtime.MutableState
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class EpisodeLoader(
    private val action: (Any?) -> Unit,
    private val context: Context,
    private val channelCallbacks: MutableState<Pair<Any?, Triple<Any?, List<Any?>, Int>>?>,
    private val loaded: MutableState<Any?>,
    private val stateHolder: MutableState<Any?>,
    private val extraAction: (Any?) -> Any?
){


        // Opens the selected episode, then hands its neighbour to the action and preloads its image.
        suspend fun loadFirst() {
            // With no pending selection it returns before writing any state.
            val group = channelCallbacks.value ?: return
            val channel = group.first
            val selection = group.second
            val episode = selection.first
            val episodes = selection.second
            val index = selection.third
            // The short pause happens only when an episode is already loaded, that is, when
            // switching rather than opening the first one.
            if (loaded.value != null) delay(120)
            loaded.value = episode
            stateHolder.value = channel
            action(episode)
            delay(250)
            // Prefers the following episode and falls back to the preceding one. At index 2 of 5
            // this picks index 3; at index 4 it picks index 3; a one-item list gives null for both
            // and stops before any preload.
            val nextEpisode = episodes.getOrNull(index + 1) ?: episodes.getOrNull(index - 1) ?: return
            action(nextEpisode)

            // The result is cast to String?; a null result, or one not ready within 4000 ms, skips
            // the preload.
            val imageUrl = withTimeoutOrNull(4000) { extraAction(nextEpisode) as String? } ?: return
            val imageLoader = context.imageLoader
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(1280, 720)
                .build()


            // The returned result is not used, so the request runs only for its effect on the
            // loader's caches.
            imageLoader.execute(request)
        }

        // Direction 1 moves to the next episode, any other value to the previous one.
        suspend fun loadSecond(
            direction: Int,
            nextEpisode: MutableState<Any?>,
            nextLoading: MutableState<Boolean>,
            fetchNext: (suspend () -> Any?)?,
            previousEpisode: MutableState<Any?>,
            previousLoading: MutableState<Boolean>,
            fetchPrevious: (suspend () -> Any?)?,
            message: MutableState<String?>
        ) {
            // A ready value wins. While the matching loading flag is true no fetch starts and the
            // target is null. A missing fetch function, a thrown exception or a null result also
            // give null.
            val target: Any? = if (direction == 1) {
                nextEpisode.value
                    ?: if (nextLoading.value) null
                    else fetchNext?.let { fetch -> runCatching { fetch() }.getOrNull() }
            } else {
                previousEpisode.value
                    ?: if (previousLoading.value) null
                    else fetchPrevious?.let { fetch -> runCatching { fetch() }.getOrNull() }
            }
            if (target != null) {
                action(target)
                return
            }
            // Every null target ends here, including one that is null only because a load was
            // still in progress.
            message.value = if (direction == 1) {
                "Este é o último episódio disponível"
            } else {
                "Este é o primeiro episódio"
            }
        }
}
