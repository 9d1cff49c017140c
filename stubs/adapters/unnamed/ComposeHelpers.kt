// Hands on to androidx.compose.runtime.Composer.updateRememberedValue + apply: the inner body of the inline Updater.set(Int, block) (composite key hash), as R8 outlined it (applyKeyHash: ChannelComposables; updateKeyHash: UpdateUi).
package unnamed

import androidx.compose.runtime.Composer
import kotlin.Unit

object ComposeHelpers {
    @JvmStatic fun <T> applyKeyHash(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) { composer.updateRememberedValue(value); composer.apply(key, block) }
    @JvmStatic fun <T> updateKeyHash(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) { composer.updateRememberedValue(value); composer.apply(key, block) }
}
