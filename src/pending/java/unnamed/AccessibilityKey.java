package unnamed;

public final class AccessibilityKey {

    public final String key;
    public final ComposeFunction2 policy;
    public boolean enabled;

    /**
     * enabled stays false unless the three-argument constructor is used.
     */
    public AccessibilityKey(String key, ComposeFunction2 focusChangeCallback) {
        this.key = key;
        this.policy = focusChangeCallback;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + key;
    }

    public AccessibilityKey(String key) {
        // Without an explicit policy, DefaultKeyPolicy.INSTANCE is used.
        this(key, DefaultKeyPolicy.INSTANCE);
    }

    public AccessibilityKey(String key, boolean enabled, ComposeFunction2 policy) {
        this(key, policy);
        this.enabled = enabled;
    }
}
