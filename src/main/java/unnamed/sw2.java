package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

// Compose animation-core's VectorizedDurationBasedAnimationSpec.
public interface sw2<V extends AnimationVector> extends VectorizedFiniteAnimationSpec<V> {
    // Sum of both values, converted from milliseconds to nanoseconds.
    @Override
    default long getDurationNanos(V initial, V target, V velocity) {
        int delayMillis = getDelayMillis();
        // For example, getDelayMillis() 100 and getDurationMillis() 200 give 300000000.
        return (getDurationMillis() + delayMillis) * 1000000L;
    }

    int getDelayMillis();

    int getDurationMillis();
}
