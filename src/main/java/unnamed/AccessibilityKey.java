/*
 * Pairs a key name with a two-argument merge policy and a mutable enabled flag; the one-argument
 * constructor takes the policy from a new Compose SemanticsPropertyKey of the same name.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {

    public final String key;
    public final Function2 policy;
    /**
     * Stays false unless the three-argument constructor sets it.
     */
    public boolean enabled;

    public AccessibilityKey(String key, Function2 policy) {
        this.key = key;
        this.policy = policy;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + key;
    }

    public AccessibilityKey(String key) {
        this(key, new SemanticsPropertyKey(key, false).getMergePolicy$ui_release());
    }

    public AccessibilityKey(String key, boolean enabled, Function2 policy) {
        this(key, policy);
        this.enabled = enabled;
    }
}
