package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The share of the main row's width that one side takes: half, plus a tenth for each unit by
 * which its own emphasis (own(), 0..1, animated while its list holds the focus) exceeds the other
 * side's. Kind 0 is the live TV side, kind 1 the films side.
 */
public final class PairStateFunction implements Function0 {
    public final int kind;
    public final Function0 own;
    public final Function0 other;

    public PairStateFunction(Function0 own, Function0 other, int kind) {
        this.kind = kind;
        this.own = own;
        this.other = other;
    }

    @Override
    public final Object invoke() {
        float ownEmphasis = ((Number) this.own.invoke()).floatValue();
        float otherEmphasis = ((Number) this.other.invoke()).floatValue();
        return 0.5f + (ownEmphasis - otherEmphasis) * 0.1f;
    }
}
