/*
 * Value supplier that derives a float from two other suppliers and reads both each time getValue
 * is called. Both variant branches read the values the same way, so variant does not change the
 * result.
 */
package unnamed;

public final class FloatBlend implements ValueSupplier {
    public final int variant;
    public final ValueSupplier first;
    public final ValueSupplier second;

    public FloatBlend(ValueSupplier valueSupplier, ValueSupplier valueSupplier2, int i) {
        this.variant = i;
        this.first = valueSupplier;
        this.second = valueSupplier2;
    }

    @Override // unnamed.ValueSupplier
    public final Object getValue() {
        int i = this.variant;
        ValueSupplier valueSupplier = this.second;
        ValueSupplier valueSupplier2 = this.first;
        float firstValue;
        float secondValue;
        switch (i) {
            case 0:
                firstValue = ((Number) valueSupplier2.getValue()).floatValue();
                secondValue = ((Number) valueSupplier.getValue()).floatValue();
                break;
            default:
                firstValue = ((Number) valueSupplier2.getValue()).floatValue();
                secondValue = ((Number) valueSupplier.getValue()).floatValue();
                break;
        }
        // Equals 0.5 + 0.18 * (first - second). For example, first 1 and second 0 give 0.68, and
        // equal inputs give 0.5. Both suppliers must return Numbers.
        return Float.valueOf(firstValue * 0.18f + 0.5f - 0.18f * secondValue);
    }
}
