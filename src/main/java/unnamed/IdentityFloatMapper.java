/*
 * Linear easing that returns its input unchanged, so 0.25 maps to 0.25.
 */
package unnamed;

import androidx.compose.animation.core.Easing;

public final class IdentityFloatMapper implements Easing {
    @Override
    public final float transform(float fraction) {
        return fraction;
    }
}
