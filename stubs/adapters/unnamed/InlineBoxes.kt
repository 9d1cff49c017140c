// Hands on to the boxing of Compose inline value classes from their packed long (IntSize/IntOffset/Offset/Size constructors and box-impl; unreachable from Java).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import androidx.compose.ui.unit.IntSize

object InlineBoxes {
    @JvmStatic fun intSize(packed: Long): Any = IntSize(packed)
}
