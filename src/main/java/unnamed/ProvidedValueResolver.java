package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DynamicValueHolder;
import androidx.compose.runtime.LazyValueHolder;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticValueHolder;
import androidx.compose.runtime.ValueHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProvidedValueResolver {
    public final LazyValueHolder resolver;

    public ProvidedValueResolver(Function0 valueSupplier) {
        this.resolver = new LazyValueHolder(valueSupplier);
    }

    public ValueHolder getResolver() {
        return this.resolver;
    }

    /**
     * Reuses the current resolver when it fits the spec, and otherwise builds a new one. A
     * non-absent spec with a null value always fails.
     */
    public final ValueHolder resolve(ProvidedValue valueSpec, ValueHolder valueResolver) {
        // ProvidedValue.explicitNull is private: it is set exactly when neither a value, a compute lambda nor a state is given.
        boolean explicitNull = valueSpec.getValue() == null && valueSpec.getCompute$runtime_release() == null && valueSpec.getState$runtime_release() == null;
        Object obj = null;
        ValueHolder resolved;
        // A state resolver is kept for state specs, and its held value is overwritten. An absent
        // spec writes null.
        if (valueResolver instanceof DynamicValueHolder) {
            if (valueSpec.isDynamic$runtime_release()) {
                DynamicValueHolder stateResolver = (DynamicValueHolder) valueResolver;
                resolved = stateResolver;
                Object provided;
                if (explicitNull) {
                    provided = null;
                } else {
                    provided = valueSpec.getValue();
                    if (provided == null) {
                        ComposerKt.composeImmediateRuntimeError("Unexpected form of a provided value");
                        throw null;
                    }
                }
                stateResolver.getState().setValue(provided);
            } else {
                resolved = null;
            }
        } else if (valueResolver instanceof StaticValueHolder) {
            boolean isAbsent = explicitNull;
            Object value = valueSpec.getValue();
            if ((isAbsent || value != null) && !valueSpec.isDynamic$runtime_release()) {
                if (isAbsent) {
                    value = null;
                } else if (value == null) {
                    ComposerKt.composeImmediateRuntimeError("Unexpected form of a provided value");
                    throw null;
                }
                StaticValueHolder constantResolver = (StaticValueHolder) valueResolver;
                resolved = constantResolver;
                if (!Intrinsics.areEqual(value, constantResolver.getValue())) {
                    resolved = null;
                }
            } else {
                resolved = null;
            }
        } else {
            resolved = null;
        }
        if (resolved == null) {
            Object value2 = valueSpec.getValue();
            if (valueSpec.isDynamic$runtime_release()) {
                // Without an explicit policy, the new state resolver uses structural equality.
                return new DynamicValueHolder(SnapshotStateKt.mutableStateOf(value2, valueSpec.getMutationPolicy$runtime_release() != null ? valueSpec.getMutationPolicy$runtime_release() : SnapshotStateKt.structuralEqualityPolicy()));
            }
            if (!explicitNull) {
                if (value2 == null) {
                    ComposerKt.composeImmediateRuntimeError("Unexpected form of a provided value");
                    throw null;
                }
                obj = value2;
            }
            return new StaticValueHolder(obj);
        }
        return resolved;
    }

    public abstract ProvidedValue toValueSpec(Object obj);
}
