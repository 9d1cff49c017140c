// Hands on to androidx.compose.runtime.Updater.set (inline class member, mangled for Java).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as RuntimeUpdater
import kotlin.Unit

object Updater {
    @JvmStatic fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) = RuntimeUpdater<T>(composer).set(value, block)
}
