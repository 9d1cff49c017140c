/*
 * Turns a ValueSpec into a ValueResolver, reusing the previous resolver when it still fits. A
 * StateResolver is kept for any state spec and updated in place. A ConstantResolver is kept only
 * for a non-state spec with an equal value. Any other case gets a new resolver of the matching
 * kind.
 */
package unnamed;

public abstract class ProvidedValueResolver {
    public final SupplierResolver resolver;

    public ProvidedValueResolver(ValueSupplier valueSupplier) {
        this.resolver = new SupplierResolver(valueSupplier);
    }

    public ValueResolver getResolver() {
        return this.resolver;
    }

    public final ValueResolver resolve(ValueSpec valueSpec, ValueResolver valueResolver) {
        Object obj = null;
        ValueResolver resolved;
        if (valueResolver instanceof StateResolver) {
            if (valueSpec.isState) {
                StateResolver stateResolver = (StateResolver) valueResolver;
                resolved = stateResolver;
                Object provided;
                if (valueSpec.isAbsent) {
                    provided = null;
                } else {
                    provided = valueSpec.value;
                    if (provided == null) {
                        Delays.fail("Unexpected form of a provided value");
                        throw null;
                    }
                }
                // An absent spec writes null into the kept state rather than replacing the
                // resolver.
                stateResolver.state.setValue(provided);
            } else {
                resolved = null;
            }
        } else if (valueResolver instanceof ConstantResolver) {
            boolean isAbsent = valueSpec.isAbsent;
            Object value = valueSpec.value;
            // A spec that is neither absent nor carrying a value skips reuse here and ends in the
            // failure further down.
            if ((isAbsent || value != null) && !valueSpec.isState) {
                if (isAbsent) {
                    value = null;
                } else if (value == null) {
                    Delays.fail("Unexpected form of a provided value");
                    throw null;
                }
                ConstantResolver constantResolver = (ConstantResolver) valueResolver;
                resolved = constantResolver;
                // An equal value keeps the old resolver. For example, a previous constant of 5 and
                // a new spec of 5 reuse it, while a spec of 6 gets a new ConstantResolver.
                if (!EqualityUtil.areEqual(value, constantResolver.value)) {
                    resolved = null;
                }
            } else {
                resolved = null;
            }
        } else {
            resolved = null;
        }
        if (resolved == null) {
            Object value2 = valueSpec.value;
            if (valueSpec.isState) {
                // When the spec gives no policy, the new state uses structural equality.
                return new StateResolver(lq1.l(value2, valueSpec.policy != null ? valueSpec.policy : SharedPolicySingleton.STRUCTURAL_EQUALITY));
            }
            if (!valueSpec.isAbsent) {
                if (value2 == null) {
                    Delays.fail("Unexpected form of a provided value");
                    throw null;
                }
                obj = value2;
            }
            return new ConstantResolver(obj);
        }
        return resolved;
    }

    public abstract ValueSpec toValueSpec(Object obj);
}
