// Hands on to androidx.compose.foundation.shape.RoundedCornerShape(Dp) (RoundedCornerShapeKt.RoundedCornerShape-0680j_4, mangled for Java).
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object RoundedShapes {
    @JvmStatic @JvmName("of") fun of(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)
}
