// Hands on to coil.compose.AsyncImage(model, contentDescription = null, imageLoader, modifier, transform, onState, alignment, contentScale, alpha, modelEqualityDelegate) (AsyncImageKt.AsyncImage-QgsmV_s) and to its singleton-loader overload AsyncImage(model, contentDescription, modifier, onSuccess, onError, contentScale) (SingletonAsyncImageKt.AsyncImage-Vb_qNX0) (inline-class params and default args, mangled for Java).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.EqualityDelegate
import kotlin.Unit

object AsyncImages {
    @Composable @JvmStatic fun asyncImage(model: Any?, modifier: Modifier, onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?, onError: ((AsyncImagePainter.State.Error) -> Unit)?, contentDescription: String?, contentScale: ContentScale) = AsyncImage(model, contentDescription, modifier, onSuccess = onSuccess, onError = onError, contentScale = contentScale)
    @Composable @JvmStatic @JvmName("asyncImage") fun asyncImage(model: Any?, imageLoader: ImageLoader, modelEqualityDelegate: EqualityDelegate, modifier: Modifier, transform: (AsyncImagePainter.State) -> AsyncImagePainter.State, onState: ((AsyncImagePainter.State) -> Unit)?, alignment: Alignment, contentScale: ContentScale, alpha: Float) = AsyncImage(model, null, imageLoader, modifier, transform, onState, alignment, contentScale, alpha, modelEqualityDelegate = modelEqualityDelegate)
}
