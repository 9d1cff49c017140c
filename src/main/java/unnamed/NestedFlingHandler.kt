@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollNode as ScrollParentNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope as TaskScope

/**
 * Relays fling phases to the nearest ScrollParentNode ancestor of the attached node.
 */
class NestedFlingHandler {
    var node: ScrollParentNode? = null

    var scope: TaskScope? = null

    var scopeProvider: () -> TaskScope? = { scope }

    /**
     * Forwards to the ancestor of the attached node; consumes nothing when there is none.
     */
    suspend fun preFling(available: Long, remaining: Long): PackedVec2 {
        val parent =
            node?.takeIf {
                // A detached node counts as having no parent, so the result is a zero PackedVec2.
                it.isAttached
            }?.let { it.findNearestAncestor() as ScrollParentNode? }
        val consumed = if (parent == null) {
            0L
        } else {
            parent.onPostFling(Velocity(available), Velocity(remaining)).let { PackedVec2.pack(it.x, it.y, 0, 0L) }
        }
        return PackedVec2(consumed)
    }

    /**
     * Forwards to the ancestor of the attached node; consumes nothing when there is none.
     */
    suspend fun postFling(available: Long): PackedVec2 {
        val parent =
            node?.takeIf {
                it.isAttached
            }?.let { it.findNearestAncestor() as ScrollParentNode? }
        val consumed = if (parent == null) {
            0L
        } else {
            parent.onPreFling(Velocity(available)).let { PackedVec2.pack(it.x, it.y, 0, 0L) }
        }
        return PackedVec2(consumed)
    }

    /**
     * Throws IllegalStateException while scopeProvider yields null.
     */
    val currentScope: TaskScope
        get() {
            return scopeProvider() as TaskScope?
                ?: error(
                    "in order to access nested coroutine scope you need" +
                        " to attach dispatcher to the `Modifier.nestedScroll` first." ,
                )
        }
}
