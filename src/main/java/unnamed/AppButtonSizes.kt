package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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

/** How big an [AppButton] is: Regular for a page's main actions, Small for the secondary ones beside content. */
enum class ButtonSize { Regular, Small }

/**
 * [AppButton] at a chosen size: Small has less padding and a smaller label. The Ghost variant is
 * transparent with a thin outline until focused; focus fills every variant and grows it a little.
 */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Secondary,
    size: ButtonSize,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(if (size == ButtonSize.Small) 8.dp else 10.dp)
    val background = when {
        focused -> Color(0xFFF4F0E6)
        variant == ButtonVariant.Primary -> Color(0xFFE8DFC8)
        variant == ButtonVariant.Ghost -> Color.Transparent
        else -> Color(0x22FFFFFF)
    }
    val content = if (focused || variant == ButtonVariant.Primary) Color(0xFF16120A) else Color(0xFFF4F0E6)
    val outline = if (variant == ButtonVariant.Ghost && !focused) Color(0x55FFFFFF) else Color.Transparent
    Box(
        modifier
            .scale(if (focused) 1.05f else 1f)
            .clip(shape)
            .background(background)
            .border(1.dp, outline, shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(
                horizontal = if (size == ButtonSize.Small) 16.dp else 24.dp,
                vertical = if (size == ButtonSize.Small) 8.dp else 12.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text,
            color = content,
            fontSize = if (size == ButtonSize.Small) 14.sp else 16.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
    }
}
