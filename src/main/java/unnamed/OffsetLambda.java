package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The reminder popup's vertical slide offsets, given the popup's height: kind 3 is where it slides
 * in from and kind 4 where it slides out to, both one full height above its place (it sits at the
 * top of the screen).
 */
public final class OffsetLambda implements Function1 {
    public final int kind;

    public OffsetLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int height = ((Number) obj).intValue();
        switch (this.kind) {
            case 3:
                return -height;
            default:
                return -height;
        }
    }
}
