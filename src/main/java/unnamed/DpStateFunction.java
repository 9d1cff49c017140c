package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A height of the home page that shrinks as the page scrolls down to the rows below the main row:
 * expanded while collapse() is 0, collapsed at 1, in between while it animates. Kind 0 is the gap
 * under the header, kind 1 the height of the main row (live TV and films).
 */
public final class DpStateFunction implements Function0 {
    public final int kind;
    public final float expanded;
    public final float collapsed;
    public final Function0 collapse;

    public DpStateFunction(float expanded, float collapsed, Function0 collapse, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.collapsed = collapsed;
        this.collapse = collapse;
    }

    @Override
    public final Object invoke() {
        float fraction = ((Number) this.collapse.invoke()).floatValue();
        switch (this.kind) {
            case 0:
            default:
                return this.expanded + (this.collapsed - this.expanded) * fraction;
        }
    }
}
