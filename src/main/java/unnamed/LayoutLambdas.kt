package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * The layout of the channel panel's category column (kind 0): as wide as [width] says (dp, the
 * animated width while the column opens or closes), as high as its parent lets it be.
 */
class LayoutLambdas(private val width: () -> Any?, private val kind: Int) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val px = with(scope) { (width() as Float).dp.roundToPx() }.coerceIn(constraints.minWidth, constraints.maxWidth)
        val placeable = measurable.measure(constraints.copy(minWidth = px, maxWidth = px))
        return scope.layout(px, placeable.height) { placeable.place(0, 0) }
    }
}
