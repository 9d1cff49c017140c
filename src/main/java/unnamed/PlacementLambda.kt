package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Modifier.layout block of the side menu's logo, titles and labels (kind 0): the content is
 * measured without a width limit, so a label keeps its one-line layout while the menu's width
 * animates, and takes at most the width offered (the rest overflows, hidden while the labels are
 * faded out).
 */
class PlacementLambda(private val kind: Int) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints.copy(minWidth = 0, maxWidth = Constraints.Infinity))
        val width = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        return scope.layout(width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
