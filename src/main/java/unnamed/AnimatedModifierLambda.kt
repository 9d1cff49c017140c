package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.State
import kotlin.Unit

/**
 * Draw and layer blocks of the side menu that read an animated state at draw time:
 * kinds 0, 2 and 4 are graphicsLayer blocks fading a section title, a row label and the logo's name
 * with the labels' alpha; kind 1 draws a row's animated background colour (drawBehind); kind 3
 * draws the menu's backdrop (MenuKt.MENU_COLOR) with the labels' alpha, so the expanded menu is a
 * solid panel and the collapsed rail leaves the screen behind it visible.
 */
class AnimatedModifierLambda(private val state: State<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            1 -> (receiver as DrawScope).drawRect(state.value as Color)
            3 -> (receiver as DrawScope).drawRect(Color(MenuKt.MENU_COLOR.toULong()), alpha = state.value as Float)
            else -> (receiver as GraphicsLayerScope).alpha = state.value as Float
        }
    }
}
