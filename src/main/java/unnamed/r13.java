/*
 * Base insets behaviour owned by a WindowInsetsCompat host. Every query gets a neutral answer, and
 * every consume call hands back the host itself. equals and hashCode both read the same five
 * overridable accessors. A subclass that overrides an accessor therefore changes equality and
 * hashing together.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

/**
 * androidx.core's WindowInsetsCompat.Impl.
 * Base implementation with neutral defaults. The accessors return Insets.NONE or false, and the setters
 * do nothing.
 */
public class r13 {
    public static final int b;
    /**
     * The insets object this implementation belongs to; each consume method returns it as-is.
     */
    public final WindowInsetsCompat mHost;

    static {
        b = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        new WindowInsetsCompat.Builder().build().consumeDisplayCutout().consumeStableInsets().consumeSystemWindowInsets();
    }

    public r13(WindowInsetsCompat host) {
        this.mHost = host;
    }

    /**
     * The base case has nothing to consume, so it returns the host rather than a new instance.
     */
    public WindowInsetsCompat consumeDisplayCutout() {
        return this.mHost;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return this.mHost;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return this.mHost;
    }

    public void copyRootViewBounds(View view) {
    }

    /**
     * No cutout is reported here; the Objects.equals and Objects.hash calls below accept this
     * null.
     */
    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    /**
     * Equality and hashing are built on the overridable accessors, so subclasses compare by
     * whatever those return rather than by field mHost.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof r13)) {
            return false;
        }
        r13 other = (r13) obj;
        // Two base instances are always equal, since each accessor returns the same constant for
        // both.
        if (isRound() == other.isRound() && isConsumed() == other.isConsumed() && Objects.equals(getSystemWindowInsets(), other.getSystemWindowInsets()) && Objects.equals(getStableInsets(), other.getStableInsets()) && Objects.equals(getDisplayCutout(), other.getDisplayCutout())) {
            return true;
        }
        return false;
    }

    public Insets getStableInsets() {
        return Insets.NONE;
    }

    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    public boolean isConsumed() {
        return false;
    }

    /**
     * Hashes the same five values that equals compares, in the same order, so equal instances get
     * equal hashes.
     */
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isRound()), Boolean.valueOf(isConsumed()), getSystemWindowInsets(), getStableInsets(), getDisplayCutout());
    }

    public boolean isRound() {
        return false;
    }

    public void setOverriddenInsets(Insets[] insetsTypeMask) {
    }

    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
    }

    public void setStableInsets(Insets stableInsets) {
    }
}
