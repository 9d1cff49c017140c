package unnamed;

public abstract class SemaphoreConstants {
    public static final NamedSymbol brokenToken;
    public static final NamedSymbol cancelledToken;
    public static final int maxSpinCycles;
    public static final NamedSymbol permitToken;
    public static final int segmentSize;
    public static final NamedSymbol takenToken;

    static {
        // Both sizes come from system properties, with 100 spin cycles and 16 slots per segment as
        // defaults.
        maxSpinCycles = SystemProps.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        permitToken = new NamedSymbol("PERMIT", 4);
        takenToken = new NamedSymbol("TAKEN", 4);
        brokenToken = new NamedSymbol("BROKEN", 4);
        cancelledToken = new NamedSymbol("CANCELLED", 4);
        segmentSize = SystemProps.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
