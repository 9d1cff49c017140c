package androidx.compose.foundation;

import androidx.compose.ui.focus.FocusTargetNode;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.platform.InspectableModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Brush;

/**
 * Static helpers that each return the given modifier chain with one more element added.
 */
public abstract class a {
    public static final InspectableModifier focusGroupInspectorInfo = new InspectableModifier(InspectableValueKt.getNoInspectorInfo());

    /**
     * The colour argument is 0 here and the brush is null in background, so exactly one of the two is set.
     */
    public static Modifier background(Modifier modifier, Brush brush) {
        Shape shape = RectangleShapeKt.getRectangleShape();
        return BackgroundKt.background(modifier, brush, shape, 1.0f);
    }

    public static final Modifier background(Modifier modifier, long color, Shape shape) {
        return FoundationAdapters.background(modifier, color, shape);
    }

    public static Modifier background(long color, Modifier modifier) {
        return background(modifier, color, RectangleShapeKt.getRectangleShape());
    }

    public static final Modifier focusGroup(Modifier modifier) {
        // The order is fixed: focusGroupInspectorInfo comes first, then the focus properties step, then the focus
        // target element.
        return FocusableKt.focusGroup(modifier);
    }

    public static final Modifier focusable(Modifier modifier, boolean enabled) {
        // When disabled, only Modifier.EMPTY is chained, so no focusable element is added.
        return modifier.then(enabled ? new FocusableElement(null) : Modifier.Companion);
    }

    public static Modifier focusable(Modifier modifier) {
        return focusable(modifier, true);
    }

    public static final Modifier onFocusedBoundsChanged(Modifier modifier, Function1 onPositioned) {
        return modifier.then(new FocusedBoundsObserverElement(onPositioned));
    }
}
