package unnamed

import android.content.Context
import coil.request.ImageRequest

/**
 * Image requests for the artwork the home prefetches at a fixed size (CatalogCoroutine id 6: a
 * wide backdrop at 640x360, else the poster at 360x540), the way ChannelLogos builds logo requests.
 */
object PosterRequests {
    @JvmStatic
    fun create(context: Context, url: String, width: Int, height: Int, allowHardware: Boolean): ImageRequest =
        ImageRequest.Builder(context).data(url).size(width, height).allowHardware(allowHardware).build()
}
