package androidx.compose.foundation;

import androidx.compose.ui.focus.FocusTargetNode$FocusTargetElement;

import unnamed.ActionFunction;
import unnamed.FocusDefaults;
import unnamed.FocusTargetElementFactory;
import unnamed.Modifier;
import unnamed.Modifier2;
import unnamed.RectangleShape;
import unnamed.Shape;
import unnamed.Shapes;
import unnamed.Subscriber;

/**
 * Static helpers that each return the given modifier chain with one more element added.
 */
public abstract class a {
    public static final FocusTargetElementFactory a_2 = new FocusTargetElementFactory();

    /**
     * The colour argument is 0 here and the brush is null in b, so exactly one of the two is set.
     */
    public static Modifier2 a(Modifier2 modifier, Subscriber brush) {
        RectangleShape shape = Shapes.RECTANGLE;
        return modifier.then(new BackgroundElement(0L, brush, shape, 1));
    }

    public static final Modifier2 b(Modifier2 modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, null, shape, 2));
    }

    public static Modifier2 c(long color, Modifier2 modifier) {
        return b(modifier, color, Shapes.RECTANGLE);
    }

    public static final Modifier2 d(Modifier2 modifier) {
        // The order is fixed: a_2 comes first, then the focus properties step, then the focus
        // target element.
        return androidx.compose.ui.focus.a.a(modifier.then(a_2), FocusDefaults.PROPERTIES).then(FocusTargetNode$FocusTargetElement.a);
    }

    public static final Modifier2 e(Modifier2 modifier, boolean enabled) {
        // When disabled, only Modifier.EMPTY is chained, so no focusable element is added.
        return modifier.then(enabled ? new FocusableElement() : Modifier.EMPTY);
    }

    public static Modifier2 f(Modifier2 modifier) {
        return e(modifier, true);
    }

    public static final Modifier2 g(Modifier2 modifier, ActionFunction onPositioned) {
        return modifier.then(new FocusedBoundsObserverElement(onPositioned));
    }
}
