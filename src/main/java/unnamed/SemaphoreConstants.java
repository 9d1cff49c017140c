/*
 * Holds the tuning values and marker symbols shared by a segment-based coroutine semaphore: the
 * four symbols tag cell states, and the two sizes are read once at class load from system
 * properties.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConstants {
    public static final Symbol brokenToken;
    public static final Symbol cancelledToken;
    public static final int maxSpinCycles;
    public static final Symbol permitToken;
    public static final int segmentSize;
    public static final Symbol takenToken;

    static {
        // Defaults to 100 when the property is unset; the last two arguments bound the accepted
        // values.
        maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
        permitToken = new Symbol("PERMIT");
        takenToken = new Symbol("TAKEN");
        brokenToken = new Symbol("BROKEN");
        cancelledToken = new Symbol("CANCELLED");
        // Defaults to 16 cells per segment when unset.
        segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    }
}
