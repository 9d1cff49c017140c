package unnamed

/**
 * Relays fling phases to the nearest ScrollParentNode ancestor of the attached node.
 */
class NestedFlingHandler {
    var node: ScrollParentNode? = null

    var scope: TaskScope? = null

    var scopeProvider: ValueSupplier = Handler2(20, this)

    /**
     * Forwards to the ancestor of the attached node; consumes nothing when there is none.
     */
    suspend fun preFling(available: Long, remaining: Long): PackedVelocity {
        val parent =
            node?.takeIf {
                // A detached node counts as having no parent, so the result is a zero PackedVelocity.
                it.isAttached
            }?.let { NodeTraversal.findAncestor(it) as ScrollParentNode? }
        val consumed = if (parent == null) {
            0L
        } else {
            parent.handlePreFling(available, remaining).packed
        }
        return PackedVelocity(consumed)
    }

    /**
     * Forwards to the ancestor of the attached node; consumes nothing when there is none.
     */
    suspend fun postFling(available: Long): PackedVelocity {
        val parent =
            node?.takeIf {
                it.isAttached
            }?.let { NodeTraversal.findAncestor(it) as ScrollParentNode? }
        val consumed = if (parent == null) {
            0L
        } else {
            parent.handlePostFling(available).packed
        }
        return PackedVelocity(consumed)
    }

    /**
     * Throws IllegalStateException while scopeProvider yields null.
     */
    val currentScope: TaskScope
        get() {
            return scopeProvider.get() as TaskScope?
                ?: error(
                    "in order to access nested coroutine scope you need" +
                        " to attach dispatcher to the `Modifier.nestedScroll` first." ,
                )
        }
}
