package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Reads go to whatever source.current() returns at call time, never to an instance captured at
 * construction.
 */
public final class ProviderDelegate implements Transition.Segment {
    public final Transition source;
    public final MutableState stateFlow;
    public final MutableScatterMap cache;

    public ProviderDelegate(Transition source) {
        this.source = source;
        // Structural equality means writing a LongBox equal to the stored one does not count as a
        // change.
        stateFlow = SnapshotStateKt.mutableStateOf(InlineBoxes.intSize(0L), SnapshotStateKt.structuralEqualityPolicy());
        long[] emptyLongs = ScatterMapKt.EmptyGroup;
        cache = new MutableScatterMap();
    }

    @Override
    public final Object getInitialState() {
        return source.getSegment().getInitialState();
    }

    @Override
    public final Object getTargetState() {
        return source.getSegment().getTargetState();
    }
}
