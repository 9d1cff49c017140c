package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * Loads the programme list of the live screen (kind 1, launched by the player key handler when the
 * list opens): [programs] is null while it loads, then holds the channel's programmes that have not
 * ended, in time order; an empty list when the server has none for the channel or cannot be read.
 */
class ProgramListLoader(
    private val source: StreamRepository,
    private val channel: ChannelEntry,
    private val programs: MutableState<List<EpgProgram>?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        programs.value = null
        programs.value = try {
            source.fetchStreamsLongCache(channel).sortedBy { it.start }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }
}
