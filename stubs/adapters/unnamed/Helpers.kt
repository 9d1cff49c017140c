// Hands on to androidx.compose.runtime.Composer.updateRememberedValue + apply: the inner body of the inline Updater.set(Int, block) (composite key hash), as R8 outlined it (= ComposeHelpers.applyKeyHash, under the name ChannelLogos and PaddedContent call; Helpers' other members are unrelated outlines, inlined at their sites), and to androidx.compose.foundation.clickable(enabled, onClickLabel, role, onClick) with its default mask (ClickableKt.clickable-XHw0xAI: Role inline, default args; as FoundationAdapters.clickable, under the name MenuKt calls).
package unnamed

import androidx.compose.foundation.FoundationAdapters
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import kotlin.Unit

object Helpers {
    @JvmStatic fun <T> setCompositeKeyHash(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) { composer.updateRememberedValue(value); composer.apply(key, block) }
    @JvmStatic @JvmName("clickable") fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier = FoundationAdapters.clickable(modifier, enabled, onClickLabel, role, onClick, mask)
}
