// Hands on to androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom) (PaddingKt.PaddingValues-a9UjIt4: Dp inline params, mangled for Java).
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

object Insets {
    @JvmStatic @JvmName("of") fun of(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)
}
