package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public interface sw2<V extends AnimationVector> extends VectorizedFiniteAnimationSpec<V> {
    // Sum of both values, converted from milliseconds to nanoseconds.
    @Override
    default long getDurationNanos(V initial, V target, V velocity) {
        int offset = l();
        // For example, l() 100 and u() 200 give 300000000.
        return (u() + offset) * 1000000L;
    }

    int l();

    int u();
}
