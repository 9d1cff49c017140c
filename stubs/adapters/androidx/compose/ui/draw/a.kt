// Hands on to androidx.compose.ui.draw.drawBehind(onDraw) (DrawModifierKt.drawBehind), under the minified facade's name a.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object a {
    @JvmStatic @JvmName("a") fun a(modifier: Modifier, onDraw: DrawScope.() -> Unit): Modifier = modifier.drawBehind(onDraw)
}
