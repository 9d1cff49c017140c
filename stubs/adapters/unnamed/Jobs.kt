// Hands on to coil.compose.AsyncImage (the singleton-loader overload, SingletonAsyncImageKt.AsyncImage-Vb_qNX0: inline-class params and default args, mangled for Java).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import kotlin.Unit

object Jobs {
    @Composable @JvmStatic fun asyncImage(model: Any?, modifier: Modifier, onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?, onError: ((AsyncImagePainter.State.Error) -> Unit)?, contentDescription: String?, contentScale: ContentScale) = AsyncImage(model, contentDescription, modifier, onSuccess = onSuccess, onError = onError, contentScale = contentScale)
}
