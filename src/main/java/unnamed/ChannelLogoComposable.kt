// TextUnit keeps its packed value internal; the Java composable takes it packed, as Kotlin passes it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** ChannelLogos.ChannelLogo for the Kotlin screens: the channel's logo, or its initials in textColor at fontSize. */
@Composable
fun ChannelLogo(
    channel: ChannelEntry,
    modifier: Modifier,
    textColor: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    horizontalPadding: Dp,
    verticalPadding: Dp,
) {
    ChannelLogos.ChannelLogo(
        channel, modifier, textColor.value.toLong(), fontSize.packedValue, fontWeight,
        horizontalPadding.value, verticalPadding.value, currentComposer, 0, 0,
    )
}
