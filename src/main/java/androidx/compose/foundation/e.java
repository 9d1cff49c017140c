/*
 * Composed lambda that makes content vertically scrollable with a given ScrollState. It builds
 * scroll semantics, wraps them with scrollingContainer for the vertical orientation using the
 * state's internal interaction source, and then appends a ScrollingLayoutElement.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;

public final class e extends Lambda implements Function3 {
    public final ScrollState scrollState;

    public e(ScrollState scrollState) {
        super(3);
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceableGroup(1478351300);
        ScrollState scrollState = this.scrollState;
        // The same scrollState instance goes to the semantics element, the container and the
        // layout element, so all three read one shared scroll position.
        Modifier result = ScrollingContainerKt.scrollingContainer(new ScrollSemanticsElement(scrollState, false, null, true, true), scrollState, Orientation.Vertical, true, false, null, scrollState.getInternalInteractionSource$foundation_release(), null, composer, 0, 64)
                .then(new ScrollingLayoutElement(scrollState, false, true));
        composer.endReplaceableGroup();
        return result;
    }
}
