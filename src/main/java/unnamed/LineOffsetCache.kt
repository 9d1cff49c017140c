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
    public val encodeDefaults: Any

    public constructor(layoutHelper: TextLayout) {
        encodeDefaults = layoutHelper
        // -1 never equals a key built from a non-negative cursor, so the first lookup always
        // computes.
        cursorLookupKey = -1
    }

    public constructor(key: Int, handler: ScrollScope) {
        cursorLookupKey = key
        encodeDefaults = handler
    }

    /**
     * Holds one cached result. Only calls with includePadding overwrite it.
     */
    public fun getCursorOffset(cursor: Int, locus: Boolean, includePadding: Boolean, leading: Boolean): Float {
        val editContext: TextLayout = (this.encodeDefaults as TextLayout)
        // When locus is false the boundary check is skipped and the cursor counts as not at a
        // boundary.
        val boundaryState: Int = if (locus) {
            val line: Int = editContext.layout.getLineForOffset(cursor, locus)
            val lineStart: Int = editContext.layout.getLineStart(line)
            val lineEnd: Int = editContext.getLineEnd(line)
            (if ((cursor == lineStart) || (cursor == lineEnd)) 1 else 0)
        } else {
            0
        }
        // Four cache slots per offset: leading or not, at a line boundary or not
        val cacheKey: Int = ((cursor * 4) + (if (leading) (if (boundaryState != 0) 0 else 1) else (if (boundaryState != 0) 2 else 3)))
        if ((this.cursorLookupKey == cacheKey)) {
            return this.totalOffset
        }
        val offset: Float = if (leading) {
            editContext.getPrimaryHorizontal(cursor, locus)
        } else {
            editContext.getSecondaryHorizontal(cursor, locus)
        }
        if (includePadding) {
            this.cursorLookupKey = cacheKey
            this.totalOffset = offset
        }
        return offset
    }

    public suspend fun accumulateOffset(delta: Float) {
        val consumed = (this.encodeDefaults as ScrollScope).scrollBy(delta)
        // Sums what the handler reports as consumed, not the requested delta.
        this.totalOffset += (consumed as Number).toFloat()
    }
}
