package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState

/**
 * The state and animation types that the coroutine classes hold untyped (value type Any?),
 * under one short name each.
 */
internal typealias AnyMutableState = MutableState<Any?>

internal typealias AnyAnimatable = Animatable<Any?, *>
