// Hands on to androidx.compose.foundation.background(Color, Shape), border(Dp, Color, Shape) (BorderKt.border-xT4_qwU) and clickable(interactionSource, indication, ...) / Modifier.clickable(enabled, onClickLabel, role, onClick) with its default mask (ClickableKt.clickable-XHw0xAI) (BackgroundKt.background-bw27NRU, ClickableKt.clickable-O2vRcR0: mangled for Java).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

object FoundationAdapters {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic @JvmName("border") fun border(modifier: Modifier, width: Dp, color: Long, shape: Shape): Modifier = modifier.border(width, Color(color.toULong()), shape)
    /**
     * Unlike the library's clickable extension, which chains onto its receiver, this builds from
     * an empty Modifier, so no earlier modifier is kept.
     */
    @JvmStatic @JvmName("clickable") fun clickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, label: String?, role: Role?, onClick: () -> Unit): Modifier = Modifier.clickable(interactionSource, indication, enabled, label, role, onClick)
    @JvmStatic @JvmName("clickable") fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier = modifier.clickable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else onClickLabel, if (mask and 4 != 0) null else role, onClick)
}
