package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Unit

/** How an [AppButton] stands out: Primary is the filled main action, Secondary the quiet one, Ghost only an outline. */
enum class ButtonVariant { Primary, Secondary, Ghost }

/**
 * The app's D-pad button (also met as Palette.Button / Colors.ActionButton in the Java screens):
 * a rounded label that grows a little and lights up while focused; OK/Enter clicks it.
 */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Secondary,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val background = when {
        focused -> Color(0xFFF4F0E6)
        variant == ButtonVariant.Primary -> Color(0xFFE8DFC8)
        else -> Color(0x22FFFFFF)
    }
    val content = if (focused || variant == ButtonVariant.Primary) Color(0xFF16120A) else Color(0xFFF4F0E6)
    Box(
        modifier
            .scale(if (focused) 1.05f else 1f)
            .clip(RoundedCornerShape(10.dp))
            .background(background)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = content, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}
