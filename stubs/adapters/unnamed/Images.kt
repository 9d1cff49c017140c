// Hands on to androidx.compose.foundation.Image(painter, contentDescription, modifier, alignment, contentScale, alpha) (ImageKt.Image: default args; the call shape has no colorFilter, always the default null).
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object Images {
    @Composable @JvmStatic @JvmName("image") fun image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, alpha: Float = DefaultAlpha) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha)
}
