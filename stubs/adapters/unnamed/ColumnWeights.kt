// Hands on to androidx.compose.foundation.layout.ColumnScope.weight(weight) (fill left at its default true; default arg, unreachable from Java), on the column scope the inlined Column bodies use.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

object ColumnWeights {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }
}
