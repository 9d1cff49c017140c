// Hands on to androidx.compose.animation.SizeTransform() with its default arguments (default lambda unreachable from Java).
package unnamed

import androidx.compose.animation.SizeTransform

object Defaults3 {
    @JvmStatic fun sizeTransform(): SizeTransform = SizeTransform()
}
