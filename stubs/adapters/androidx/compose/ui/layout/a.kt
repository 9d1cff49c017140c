// Hands on to androidx.compose.ui.layout.layout(measure) (LayoutModifierKt.layout), under the minified facade's name a.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

object a {
    @JvmStatic @JvmName("a") fun a(modifier: Modifier, measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = modifier.layout(measure)
}
