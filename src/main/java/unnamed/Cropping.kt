package unnamed

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Crops the transparent margins around a channel logo, so that logos drawn with and without padding
 * fill their card alike. A pixel counts as drawn from an alpha of 16 up; a logo with no margin, or
 * with nothing drawn, is returned as it is.
 */
class Cropping : Transformation {
    override val cacheKey: String = "synapse.Cropping"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height
        val pixels = IntArray(width * height)
        input.getPixels(pixels, 0, width, 0, 0, width, height)
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (pixels[y * width + x] ushr 24 >= 16) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) return input
        return Bitmap.createBitmap(input, left, top, right - left + 1, bottom - top + 1)
    }

    companion object {
        @JvmField
        val DEFAULT = Cropping()
    }
}
