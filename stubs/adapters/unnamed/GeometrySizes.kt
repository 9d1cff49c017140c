// Hands on to androidx.compose.ui.geometry.Size (width/height of a packed Size; mangled for Java).
package unnamed

import androidx.compose.ui.geometry.Size

object GeometrySizes {
    @JvmStatic @JvmName("width") fun width(size: Size): Float = size.width
    @JvmStatic @JvmName("height") fun height(size: Size): Float = size.height
}
