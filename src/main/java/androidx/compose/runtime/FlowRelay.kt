/*
 * Runs a suspending producer block inside a ProduceStateScopeImpl built from the given state
 * holder and the calling scope's coroutine context, and suppresses the visibility errors this
 * internal runtime type would otherwise raise.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import unnamed.AnyMutableState

/**
 * Fixes the scope's value type to Any? for every relay.
 */
private typealias StateProducerScope = ProduceStateScopeImpl<Any?>

class FlowRelay(
    private val upstream: suspend StateProducerScope.() -> Unit,
    private val collector: AnyMutableState
) {
    /**
     * The upstream block runs in the caller's coroutine context.
     */
    suspend fun relay(scope: CoroutineScope) =
        upstream(StateProducerScope(collector, scope.coroutineContext))
}
