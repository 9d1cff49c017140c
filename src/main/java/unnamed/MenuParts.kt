@file:JvmName("MenuParts")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Unit

/**
 * A named icon ("inicio", "pesquisar", "filmes"... or a channel category's key) drawn on a 20 dp
 * canvas by IconDrawer kind 1; dark on the focused row's accent fill, light otherwise.
 */
@Composable
fun MenuIcon(name: String, highlighted: Boolean, modifier: Modifier = Modifier) {
    val color = if (highlighted) Palette.onAccent else Palette.textPrimary
    val drawer = remember(name, color) { IconDrawer(1, color, name) }
    @Suppress("UNCHECKED_CAST")
    Canvas(modifier.size(20.dp), drawer as DrawScope.() -> Unit)
}

/**
 * A side-menu row's label on one line: dark and semi-bold on the focused row's accent fill, light
 * and semi-bold for the current section, grey otherwise.
 */
@Composable
fun MenuLabel(label: String, focused: Boolean, selected: Boolean, modifier: Modifier) {
    Text(
        label,
        modifier,
        color = Color((if (focused) Palette.onAccent else if (selected) Palette.textPrimary else Palette.textSecondary).toULong()),
        fontSize = 16.sp,
        fontWeight = if (focused || selected) FontWeight.SemiBold else FontWeight.Medium,
        softWrap = false,
        maxLines = 1,
    )
}
