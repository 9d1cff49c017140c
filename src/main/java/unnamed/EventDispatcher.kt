/*
 * Passes a rectangle to each registered bring-into-view requester node in turn, waiting on each
 * scrollIntoView call before starting the next.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequesterNode
import androidx.compose.foundation.relocation.scrollIntoView
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

class EventDispatcher {

    private val handlers = mutableVectorOf<BringIntoViewRequesterNode>()

    suspend fun dispatch(event: Rect) {
        // The size is read once, so nodes added while a scroll is suspended are not reached in
        // this pass.
        val count = handlers.size
        if (count <= 0) return
        val items = handlers
        for (i in 0 until count) {
            val handler = items[i] as BringIntoViewRequesterNode
            handler.scrollIntoView(event)
        }
    }
}
