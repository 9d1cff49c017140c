// Hands on to androidx.compose.runtime.Updater.set (inline class member, mangled for Java), and to Composer.updateRememberedValue + apply: the inner body of the inline Updater.set(Int, block) (composite key hash), as one call.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import kotlin.Unit

object Updaters {
    @JvmStatic fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)
    @JvmStatic fun <T> setCompositeKeyHash(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) { composer.updateRememberedValue(value); composer.apply(key, block) }
}
