/*
 * Holds a shadow as a packed color, a packed offset and a blur radius in final fields, with value
 * equality, so two shadows with the same fields compare equal. None has zero offset and zero blur.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class Shadow
{
    public static final Shadow None = new Shadow(ColorKt.Color(4278190080L), 0L, 0.0F);
    public final long color;
    public final long offset;
    public final float blurRadius;
    
    public Shadow(final long color, final long offset, final float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Shadow)) {
            return false;
        }
        final Shadow shadow = (Shadow) o;
        final long color = shadow.color;
        final Color.Companion colorCompanion = Color.Companion;
        // Color and offset are compared through their packed-value helpers, and the radius with
        // float ==.
        return ColorValues.areEqual(this.color, color) && PackedOffset.areEqual(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius;
    }
    
    @Override
    public final int hashCode() {
        final Color.Companion colorCompanion = Color.Companion;
        // Mixes in the color, then the offset, then the blur radius with the multiply-by-31
        // scheme, over the same fields that equals compares.
        final int hash = Formatting.combineHash(Long.hashCode(this.color) * 31, 31, this.offset);
        return Float.hashCode(this.blurRadius) + hash;
    }
    
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("Shadow(color=");
        Formatting.appendColor(this.color, builder, ", offset=");
        return builder.append(PackedOffset.formatOffset(this.offset)).append(", blurRadius=").append(this.blurRadius).append(')').toString();
    }
}
