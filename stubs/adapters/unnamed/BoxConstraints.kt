// Hands on to androidx.compose.foundation.layout.BoxWithConstraintsScope.maxWidth/maxHeight (Dp getters: inline-class members, mangled for Java).
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Dp

object BoxConstraints {
    @JvmStatic @JvmName("maxWidth") fun maxWidth(scope: BoxWithConstraintsScope): Dp = scope.maxWidth
    @JvmStatic @JvmName("maxHeight") fun maxHeight(scope: BoxWithConstraintsScope): Dp = scope.maxHeight
}
