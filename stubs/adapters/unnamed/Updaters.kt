// Hands on to androidx.compose.runtime.Updater.set (inline class member, mangled for Java), under the name MenuKt's node blocks call.
package unnamed

import androidx.compose.runtime.Composer
import kotlin.Unit

object Updaters {
    @JvmStatic fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) = androidx.compose.runtime.Updater<T>(composer).set(value, block)
}
