// Hands on to androidx.compose.runtime.Updater.set (inline class member, mangled for Java), under the name MenuKt's node blocks call.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as RuntimeUpdater
import kotlin.Unit

object Updaters {
    @JvmStatic fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) = RuntimeUpdater<T>(composer).set(value, block)
}
