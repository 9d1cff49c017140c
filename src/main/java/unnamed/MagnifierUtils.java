/*
 * Exposes the magnifier position key and reports magnifier support only from Android API level 28.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierUtils {
    public static final AccessibilityKey magnifierPositionKey = new AccessibilityKey("MagnifierPositionInRoot");

    public static boolean isMagnifierSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
