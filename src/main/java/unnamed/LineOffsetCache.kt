@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.getLineForOffset

public class LineOffsetCache {
    @JvmField
    public var totalOffset: Float = 0f

    @JvmField
    public var cursorLookupKey: Int

    @JvmField
    public val delegate: Any

    public constructor(textLayout: TextLayout) {
        delegate = textLayout
        // -1 never equals a key built from a non-negative cursor, so the first lookup always
        // computes.
        cursorLookupKey = -1
    }

    public constructor(key: Int, handler: ScrollScope) {
        cursorLookupKey = key
        delegate = handler
    }

    /**
     * Holds one cached result. Only calls with cache overwrite it.
     */
    public fun getCursorOffset(cursor: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val textLayout: TextLayout = (this.delegate as TextLayout)
        // When upstream is false the boundary check is skipped and the cursor counts as not at a
        // boundary.
        val boundaryState: Int = if (upstream) {
            val line: Int = textLayout.layout.getLineForOffset(cursor, upstream)
            val lineStart: Int = textLayout.layout.getLineStart(line)
            val lineEnd: Int = textLayout.getLineEnd(line)
            (if ((cursor == lineStart) || (cursor == lineEnd)) 1 else 0)
        } else {
            0
        }
        // Four cache slots per offset: primary or not, at a line boundary or not
        val cacheKey: Int = ((cursor * 4) + (if (primary) (if (boundaryState != 0) 0 else 1) else (if (boundaryState != 0) 2 else 3)))
        if ((this.cursorLookupKey == cacheKey)) {
            return this.totalOffset
        }
        val offset: Float = if (primary) {
            textLayout.getPrimaryHorizontal(cursor, upstream)
        } else {
            textLayout.getSecondaryHorizontal(cursor, upstream)
        }
        if (cache) {
            this.cursorLookupKey = cacheKey
            this.totalOffset = offset
        }
        return offset
    }

    public suspend fun accumulateOffset(delta: Float) {
        val consumed = (this.delegate as ScrollScope).scrollBy(delta)
        // Sums what the handler reports as consumed, not the requested delta.
        this.totalOffset += (consumed as Number).toFloat()
    }
}
