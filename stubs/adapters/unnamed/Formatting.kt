// Hands on to androidx.compose.ui.geometry.Offset.hashCode and androidx.compose.ui.graphics.Color.toString (inline-class members, mangled for Java).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

object Formatting {
    @JvmStatic @JvmName("combineHash") fun combineHash(hash: Int, multiplier: Int, offset: Offset): Int = (hash + offset.hashCode()) * multiplier
    @JvmStatic @JvmName("appendColor") fun appendColor(color: Color, builder: StringBuilder, text: String): StringBuilder = builder.append(color.toString()).append(text)
}
