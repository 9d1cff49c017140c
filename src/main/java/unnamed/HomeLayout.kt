package unnamed

import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * Sizes of the home page's "Populares" row: the rank numbers drawn beside the posters (textSize,
 * in sp) and the gap between the row's items.
 */
class LayoutConfig(compact: Boolean) {
    @JvmField val textSize: Float = if (compact) 64f else 88f
    val spacing: Dp = if (compact) 10.dp else 14.dp
    @JvmField val posterWidth: Float = if (compact) 96f else 124f
}

/**
 * The ink of a rank number of the "Populares" row as drawn with an outline of strokePx: bounds is
 * the measured text, inset the room the outline adds on each side.
 */
class TextMeasure(text: String, fontPx: Float, strokePx: Float) {
    @JvmField val bounds: Rect = Rect()
    @JvmField val inset: Float = strokePx / 2f

    init {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = fontPx
            isFakeBoldText = true
            style = Paint.Style.STROKE
            strokeWidth = strokePx
        }.getTextBounds(text, 0, text.length, bounds)
    }
}

/** What the home page's card states mean, read by StateConditionFunction, and how its panes are laid out. */
object HomeScreenComposables {
    /** A channel of the live list holds the focus (the state holds it, or null). */
    @JvmStatic fun isCardHovered(state: MutableState<*>): Boolean = state.value != null

    /** The list behind the state (a Boolean: holds the focus) is focused. */
    @JvmStatic fun isCardPressed(state: MutableState<*>): Boolean = state.value == true

    @JvmStatic fun isCardEnabled(state: MutableState<*>): Boolean = state.value == true

    /**
     * The home page's panes (content) in one column that scrolls with scroll: edgeInset from the
     * page's sides, spacing above the header and under the last row.
     */
    @Composable @JvmStatic
    fun renderSizedContent(modifier: Modifier, scroll: ScrollState, edgeInset: Float, spacing: Float, content: @Composable ColumnScope.() -> Unit) {
        Column(modifier.verticalScroll(scroll).padding(horizontal = edgeInset.dp, vertical = spacing.dp), content = content)
    }
}
