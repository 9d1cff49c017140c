package unnamed

import android.content.Context
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope

/**
 * Merged logo suspend lambda. Kind 2 (the only one called, by LogoPreloader under its 4 s timeout):
 * loads one logo URL through the image loader with ChannelLogo's own request, so LogoLoader keeps
 * the result in the logo disk cache.
 */
class LogoFetchTask(
    private val client: ImageLoader,
    private val context: Context,
    private val url: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = client.execute(ChannelLogos.buildLogoRequest(context, url))
}
