// Hands on to androidx.compose.foundation.layout.Spacer(modifier) in the call shape its callers use spacer(composer, modifier) (composer first: no Java form of the composable takes it so).
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit

object Spacers {
    @Suppress("UNCHECKED_CAST") @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = ((@Composable { Spacer(modifier) }) as (Composer, Int) -> Unit)(composer, 1)
}
