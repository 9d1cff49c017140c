// Hands on to androidx.compose.foundation.layout.Spacer(modifier) in the decompiled call shape spacer(composer, modifier) (= Spacers.spacer, under the name ChannelGuidePanel calls).
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit

object ColumnContent {
    @Suppress("UNCHECKED_CAST") @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = ((@Composable { Spacer(modifier) }) as (Composer, Int) -> Unit)(composer, 1)
}
