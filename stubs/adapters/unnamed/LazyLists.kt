// Hands on to androidx.compose.foundation.lazy.LazyColumn (LazyDslKt.LazyColumn: default args) in the call shape its callers use (modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, default mask); reverseLayout is always its default false, and the mask keeps LazyColumn's bit positions (0 modifier, 5 horizontalAlignment, 6 flingBehavior, 7 userScrollEnabled).
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.Unit

object LazyLists {
    @Suppress("UNCHECKED_CAST") @JvmStatic fun lazyColumn(modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: LazyListScope.() -> Unit, composer: Composer, changed: Int, defaults: Int) = ((@Composable { LazyColumn(modifier.takeIf { defaults and 1 == 0 } ?: Modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment.takeIf { defaults and 32 == 0 } ?: Alignment.Start, flingBehavior.takeIf { defaults and 64 == 0 } ?: ScrollableDefaults.flingBehavior(), defaults and 128 != 0 || userScrollEnabled, content) }) as (Composer, Int) -> Unit)(composer, 1)
}
