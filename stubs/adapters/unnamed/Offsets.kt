// Hands on to androidx.compose.ui.geometry.OffsetKt.isSpecified and Offset.toString (Offset is an inline class, mangled for Java).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

object Offsets {
    @JvmStatic @JvmName("isSpecified") fun isSpecified(offset: Offset): Boolean = offset.isSpecified
    @JvmStatic @JvmName("offsetToString") fun offsetToString(offset: Offset): String = offset.toString()
}
