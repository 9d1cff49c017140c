package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowRelay(
    private val upstream: suspend StateProducerScope.() -> Unit,
    private val collector: ChannelCallbacks
) {
    /**
     * The upstream block runs in the caller's coroutine context.
     */
    suspend fun relay(scope: CoroutineScope) =
        upstream(StateProducerScope(collector, scope.coroutineContext))
}
