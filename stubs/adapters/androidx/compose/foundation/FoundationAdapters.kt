// Hands on to androidx.compose.foundation.background(Color, Shape) and clickable(interactionSource, indication, ...) (BackgroundKt.background-bw27NRU, ClickableKt.clickable-O2vRcR0: mangled for Java).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object FoundationAdapters {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic @JvmName("clickable") fun clickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, label: String?, role: Role?, onClick: () -> Unit): Modifier = Modifier.clickable(interactionSource, indication, enabled, label, role, onClick)
}
