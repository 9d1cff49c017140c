/*
 * Maps a float through the state's mapping function and records the result's sign in two state
 * flags.
 */
package unnamed;

public final class SliderValueHandler implements FloatMapping {
    public final s30 source;

    public SliderValueHandler(s30 state) {
        this.source = state;
    }

    public final float map(float f) {
        // NaN maps to 0 and leaves both flags untouched. A result of exactly 0 sets both flags
        // false.
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        s30 state = this.source;
        float floatValue = ((Number) state.a.map(f)).floatValue();
        state.e.setValue(floatValue > 0.0f);
        state.f.setValue(floatValue < 0.0f);
        return floatValue;
    }
}
