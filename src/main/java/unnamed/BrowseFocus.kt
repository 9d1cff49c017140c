package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Scrolls a list just enough to show the focused child with paddingPx of room before and after
 * it, so the row above or below peeks in; a child taller than the list is aligned at its start.
 */
@OptIn(ExperimentalFoundationApi::class)
class PaddedBringIntoViewSpec(private val paddingPx: Float) : BringIntoViewSpec {
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        val leading = offset - paddingPx
        val trailing = offset + size + paddingPx - containerSize
        return when {
            leading < 0f || size + 2 * paddingPx > containerSize -> leading
            trailing > 0f -> minOf(trailing, leading)
            else -> 0f
        }
    }
}

/**
 * Scrolls a grid so that the focused line sits pivotFraction down the grid (a line taller than
 * the room below that point is aligned at the top); near the start the grid stops at its first
 * line, so the header stays in view. Default keeps the focused line a third of the way down.
 */
@OptIn(ExperimentalFoundationApi::class)
class GridBringIntoViewSpec(private val pivotFraction: Float) : BringIntoViewSpec {
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        val pivot = containerSize * pivotFraction
        return if (size > containerSize - pivot) offset else offset - pivot
    }

    companion object {
        val Default = GridBringIntoViewSpec(0.3f)
    }
}

/**
 * The glow of a focused card: an accent outline with a soft halo around it, drawn outside the
 * card's clip. Nothing is drawn while the card is not focused.
 */
fun Modifier.focusGlow(focused: Boolean, cornerRadius: Dp): Modifier =
    if (!focused) {
        this
    } else {
        drawBehind {
            val radius = cornerRadius.toPx()
            for (ring in 3 downTo 1) {
                val spread = ring * 3.dp.toPx()
                drawRoundRect(
                    AppColors.Accent.copy(alpha = 0.24f / ring),
                    Offset(-spread, -spread),
                    Size(size.width + 2 * spread, size.height + 2 * spread),
                    CornerRadius(radius + spread),
                    Stroke(3.dp.toPx()),
                )
            }
            drawRoundRect(AppColors.Accent, cornerRadius = CornerRadius(radius), style = Stroke(2.dp.toPx()))
        }
    }

private val directionKeys = setOf(Key.DirectionUp, Key.DirectionDown, Key.DirectionLeft, Key.DirectionRight)

/**
 * Paces a held D-pad key: the first press always passes; while the key is held, an auto-repeat
 * passes only when enough time went by since the last one that passed (160 ms at first, 15 ms
 * less for every repeat let through, never under 55 ms), the others are consumed. Focus so moves
 * through long lists at a speed the eye and the image loader can follow. Releasing the key starts
 * over. Returns true when the event is consumed.
 */
fun handleRepeatedKey(event: KeyEvent, pressCount: MutableIntState, lastPressAt: MutableLongState, firstPressAt: MutableLongState): Boolean {
    if (event.key !in directionKeys) return false
    if (event.type == KeyEventType.KeyUp) {
        pressCount.intValue = 0
        firstPressAt.longValue = 0L
        return false
    }
    if (event.type != KeyEventType.KeyDown) return false
    val now = event.nativeKeyEvent.eventTime
    if (event.nativeKeyEvent.repeatCount == 0 || firstPressAt.longValue == 0L) {
        pressCount.intValue = 1
        firstPressAt.longValue = now
        lastPressAt.longValue = now
        return false
    }
    val interval = maxOf(55L, 160L - 15L * pressCount.intValue)
    if (now - lastPressAt.longValue < interval) return true
    pressCount.intValue += 1
    lastPressAt.longValue = now
    return false
}
