package unnamed;

/**
 * Key and value must be non-null for hashCode. The value is mutable, so reassigning it changes the
 * hash.
 */
public final class SizedValuePair {
    public final Float key;
    public ValueHolder value;

    public SizedValuePair(Float f, ValueHolder valueHolder) {
        this.key = f;
        this.value = valueHolder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SizedValuePair)) {
            return false;
        }
        SizedValuePair sizedValuePair = (SizedValuePair) obj;
        if (!sizedValuePair.key.equals(this.key) || !EqualityUtil.areEqual(sizedValuePair.value, this.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode() + Hashing.combine(0, this.key.hashCode() * 31, 31);
    }
}
