package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Offsets of the home page's slide animations. Kind 19: where the overlay panel at the page's top
 * end starts its slide, half its width to the right of its place.
 */
public final class PanelSlideOffset implements Function1 {
    public final int kind;

    public PanelSlideOffset(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object size) {
        switch (this.kind) {
            case 19:
            default:
                return ((Integer) size) / 2;
        }
    }
}
