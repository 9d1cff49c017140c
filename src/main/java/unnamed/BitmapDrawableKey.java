/*
 * Value key that pairs a bitmap drawable with a boolean flag and compares and hashes by both.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableKey {
    public final BitmapDrawable drawable;
    public final boolean enabled;

    public BitmapDrawableKey(BitmapDrawable drawable, boolean enabled) {
        this.drawable = drawable;
        this.enabled = enabled;
    }

    /**
     * Equal only to another key with an equal drawable and the same flag. Because drawable.equals
     * is called on this key's field, that field must be non-null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BitmapDrawableKey) {
            BitmapDrawableKey bitmapDrawableKey = (BitmapDrawableKey) obj;
            if (this.drawable.equals(bitmapDrawableKey.drawable) && this.enabled == bitmapDrawableKey.enabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the hashes as drawableHash * 31 + flagHash, using the same two fields that equals
     * compares.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + (this.drawable.hashCode() * 31);
    }
}
