package androidx.compose.foundation;

import unnamed.ComposableContent;
import unnamed.Composer;
import unnamed.FunctionBase;
import unnamed.Modifier2;
import unnamed.Orientation;
import unnamed.ScrollModifiers;
import unnamed.ScrollState;

/**
 * Composed factory for a vertical scroll chain over one ScrollState.
 */
public final class e extends FunctionBase implements ComposableContent {
    public final ScrollState k;

    public e(ScrollState scrollState) {
        super(3);
        k = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier = (Modifier2) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceableGroup(1478351300);
        ScrollState scrollState = this.k;
        // The semantics, the semantics element and the layout element all read the same
        // ScrollState. Accessibility and layout therefore see the same position and interaction
        // source.
        Modifier2 result = ScrollModifiers.scrollSemantics(new ScrollSemanticsElement(scrollState), scrollState, Orientation.Vertical, true, null, scrollState.interactionSource, composer)
                .then(new ScrollingLayoutElement(scrollState));
        composer.endReplaceableGroup(false);
        return result;
    }
}
