// Hands on to androidx.compose.ui.unit.Density's conversions (Dp.toPx, Int.toDp, TextUnit.toPx: inline-class members, mangled for Java).
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

object Densities {
    @JvmStatic @JvmName("toPx") fun toPx(density: Density, dp: Dp): Float = with(density) { dp.toPx() }
    @JvmStatic @JvmName("toDp") fun toDp(density: Density, px: Int): Dp = with(density) { px.toDp() }
    @JvmStatic @JvmName("spToPx") fun spToPx(density: Density, sp: Float): Float = with(density) { sp.sp.toPx() }
}
