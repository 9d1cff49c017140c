package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The width (dp) of one side of the main row: its share (PairStateFunction) of the width both
 * sides have together. Kind 0 is the live TV side, kind 1 the films side.
 */
public final class OffsetStateFunction implements Function0 {
    public final int kind;
    public final float total;
    public final Function0 share;

    public OffsetStateFunction(float total, Function0 share, int kind) {
        this.kind = kind;
        this.total = total;
        this.share = share;
    }

    @Override
    public final Object invoke() {
        return this.total * ((Number) this.share.invoke()).floatValue();
    }
}
