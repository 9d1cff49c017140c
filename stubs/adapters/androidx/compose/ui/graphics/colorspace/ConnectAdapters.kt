// Hands on to androidx.compose.ui.graphics.colorspace.connect(ColorSpace, RenderIntent) (ColorSpaceKt.connect-YBCOT_4, mangled for Java; RenderIntent from its int value).
package androidx.compose.ui.graphics.colorspace

object ConnectAdapters {
    @JvmStatic fun connect(source: ColorSpace, destination: ColorSpace, intent: Int): Connector = source.connect(destination, when (intent) { 0 -> RenderIntent.Perceptual; 1 -> RenderIntent.Relative; 2 -> RenderIntent.Saturation; else -> RenderIntent.Absolute })
}
