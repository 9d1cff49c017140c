/*
 * Holds a five-slot lookup table indexed by BufferOverflow ordinal for switch statements. Only
 * slot 4 is set, to 1, and the rest stay 0.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$BufferOverflow;
    static {
        int[] ordinalMap;
        ordinalMap = new int[new int[5].length];
        try {
            ordinalMap[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow = ordinalMap;
    }
}
