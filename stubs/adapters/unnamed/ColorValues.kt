// Hands on to androidx.compose.ui.graphics.Color equality (Color.equals-impl0, mangled for Java).
package unnamed

import androidx.compose.ui.graphics.Color

object ColorValues {
    @JvmStatic @JvmName("areEqual") fun areEqual(a: Color, b: Color): Boolean = a == b
}
