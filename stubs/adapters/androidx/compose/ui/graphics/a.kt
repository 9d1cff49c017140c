// Hands on to androidx.compose.ui.graphics.graphicsLayer(block) (GraphicsLayerModifierKt.graphicsLayer, the block form), under the minified facade's name a.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a {
    @JvmStatic @JvmName("a") fun a(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)
}
