// Hands on to androidx.compose.runtime.Composer.updateRememberedValue + apply: the inner body of the inline Updater.set(Int, block) (composite key hash), as R8 outlined it (= ComposeHelpers.applyKeyHash, under the name ChannelLogos and PaddedContent call; Helpers' other members are unrelated outlines, inlined at their sites).
package unnamed

import androidx.compose.runtime.Composer
import kotlin.Unit

object Helpers {
    @JvmStatic fun <T> setCompositeKeyHash(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) { composer.updateRememberedValue(value); composer.apply(key, block) }
}
