/*
 * Supplies a Boolean computed from a ScrollRange. Mode 0 reports whether position is above 0, and
 * any other mode reports whether position is below max. Each call to get reads the current values.
 */
package unnamed;

public final class ComparisonPredicate extends LambdaBase implements ValueSupplier {
    public final int mode;
    public final ScrollRange owner;

    public ComparisonPredicate(ScrollRange owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        super(0);
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.owner.position.floatValue() > 0.0f);
            default:
                return Boolean.valueOf(this.owner.position.floatValue() < this.owner.max.floatValue());
        }
    }
}
