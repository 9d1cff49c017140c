package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Layout blocks of the home page whose size follows a reader (a dp value as a Float), read while
 * measuring so that an animated value only re-measures: kind 2 gives the content that width (one
 * side of the main row), kind 3 that height (the gap under the header, the main row).
 */
class LayoutModifierFunction(
    private val size: () -> Any?,
    private val kind: Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val px = with(scope) { ((size() as Number).toFloat().coerceAtLeast(0f)).dp.roundToPx() }
        val placeable = if (kind == 2) {
            val width = px.coerceIn(constraints.minWidth, constraints.maxWidth)
            measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
        } else {
            val height = if (constraints.hasBoundedHeight) px.coerceAtMost(constraints.maxHeight) else px
            measurable.measure(constraints.copy(minHeight = height, maxHeight = height))
        }
        return scope.layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
