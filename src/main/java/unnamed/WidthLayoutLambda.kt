package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainWidth

/**
 * Modifier.layout block that sizes its content to an animated width read at measure time (kind 0:
 * the side menu, 72 dp collapsed, 236 dp expanded), so the animation relayouts without
 * recomposing. The height is left to the content.
 */
class WidthLayoutLambda(private val widthReader: () -> Dp, private val kind: Int) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val width = constraints.constrainWidth(with(scope) { widthReader().roundToPx() })
        val placeable = measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
        return scope.layout(width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
