// Hands on to androidx.compose.foundation.layout.Arrangement.spacedBy(Dp) (spacedBy-0680j_4, mangled for Java).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object Arrangements {
    @JvmStatic @JvmName("spacedBy") fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}
