// Hands on to androidx.compose.runtime.Updater.set (inline class member, mangled for Java), under the names the node blocks call (update in ChannelComposables; set in CarouselSection, NumberedTabContent, SettingsScreen).
package unnamed

import androidx.compose.runtime.Composer
import kotlin.Unit

object NodeUpdater {
    @JvmStatic fun <T, V> update(composer: Composer, block: T.(V) -> Unit, value: V) = androidx.compose.runtime.Updater<T>(composer).set(value, block)
    @JvmStatic fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) = androidx.compose.runtime.Updater<T>(composer).set(value, block)
}
