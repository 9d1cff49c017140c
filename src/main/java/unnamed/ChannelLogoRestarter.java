/*
 * Saves one ChannelLogos.ChannelLogo call in the packed forms the Kotlin wrapper ChannelLogo
 * passes, so the runtime can run it again: colour and text size as longs, paddings as dp floats.
 * invoke ignores its int argument. It replays the call with the saved changed bits, with bit 0 set
 * to force the body to run, and with the default mask unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of ChannelLogos.ChannelLogo: recomposes it with the same arguments.
 */
public final class ChannelLogoRestarter extends Lambda implements Function2 {
    public final ChannelEntry channelEntry;
    public final Modifier modifier;
    public final long textColor;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final float horizontalPadding;
    public final float verticalPadding;
    /**
     * The caller's changed bits; on replay these are the only flags that get rewritten.
     */
    public final int changedFlags;
    /**
     * The caller's default mask, which marks the arguments that took their defaults; it is passed
     * back as is, so the same arguments fall back to their defaults again.
     */
    public final int defaultFlags;

    public ChannelLogoRestarter(ChannelEntry channelEntry, Modifier modifier, long textColor, long fontSize, FontWeight fontWeight, float horizontalPadding, float verticalPadding, int changedFlags, int defaultFlags) {
        super(2);
        this.channelEntry = channelEntry;
        this.modifier = modifier;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        ChannelLogos.ChannelLogo(this.channelEntry, this.modifier, this.textColor, this.fontSize, this.fontWeight, this.horizontalPadding, this.verticalPadding, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
