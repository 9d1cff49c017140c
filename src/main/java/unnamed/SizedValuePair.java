/*
 * Pair of a Float key and a Compose State value, compared and hashed by both.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;

public final class SizedValuePair {
    public final Float key;
    public State value;

    public SizedValuePair(Float key, State value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SizedValuePair)) {
            return false;
        }
        SizedValuePair other = (SizedValuePair) obj;
        // The key is dereferenced in the other object, so keys must be non-null. Values compare
        // null-safely.
        if (!other.key.equals(this.key) || !Intrinsics.areEqual(other.value, this.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is (keyHash * 31) * 31 + valueHash, and it needs a non-null value.
        return this.value.hashCode() + (this.key.hashCode() * 31 + 0) * 31;
    }
}
