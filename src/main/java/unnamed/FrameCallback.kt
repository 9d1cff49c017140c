package unnamed

import kotlin.Unit

/**
 * Merged frame callbacks for withFrameNanos. Kind 13 does nothing: the caller only waits one frame
 * (CatalogCoroutine id 12, before moving focus).
 */
class FrameCallback(private val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
    }
}
