// Hands on to androidx.compose.ui.layout.LayoutCoordinates.localToWindow (localToWindow-MK-Hz9U, Offset inline: mangled for Java).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

object Coordinates {
    @JvmStatic @JvmName("localToWindow") fun localToWindow(coordinates: LayoutCoordinates, relativeToLocal: Offset): Offset = coordinates.localToWindow(relativeToLocal)
}
