// Hands on to androidx.compose.foundation.shape.RoundedCornerShape(Dp) (RoundedCornerShapeKt.RoundedCornerShape-0680j_4, mangled for Java), under the names the code calls (of: ChannelComposables, ChannelGuidePanel; create: SettingsScreen).
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object RoundedShapes {
    @JvmStatic @JvmName("of") fun of(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)
    @JvmStatic @JvmName("create") fun create(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)
}
