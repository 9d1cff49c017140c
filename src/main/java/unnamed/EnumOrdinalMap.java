package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$BufferOverflow;
    static {
        int[] iArr;
        // Only slot 4 maps to case 1. Every other slot stays 0, which no case matches.
        iArr = new int[new int[5].length];
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow = iArr;
    }
}
