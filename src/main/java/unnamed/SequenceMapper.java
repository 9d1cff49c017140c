package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument lambdas chosen by kind. Kind 7 hands its list back unchanged, so a sequence of
 * lists flattens into their items.
 */
public final class SequenceMapper implements Function1 {
    public final int kind;

    public SequenceMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                return (Iterable) value;
        }
    }
}
