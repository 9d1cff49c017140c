package unnamed;

/** Two ints packed into one long: x in the high 32 bits, y in the low 32 bits. */
public final class PackedIntOffset {
    /**
     * Example: x = 3, y = -1 packs to 0x00000003FFFFFFFF.
     */
    public final long packedValue;

    public PackedIntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    /** Subtracts x and y of the second offset from those of the first. */
    public static final long minus(long first, long second) {
        // Each half wraps at int range on its own. The low result is masked so a negative y does
        // not sign-extend into x.
        return (long) ((int) (first >> 32) - (int) (second >> 32)) << 32
                | (int) (first & 0xffffffffL) - (int) (second & 0xffffffffL) & 0xffffffffL;
    }

    /** Adds x and y of both offsets. */
    public static final long plus(long first, long second) {
        return (long) ((int) (first >> 32) + (int) (second >> 32)) << 32
                | (int) (first & 0xffffffffL) + (int) (second & 0xffffffffL) & 0xffffffffL;
    }

    /**
     * Example: the packed value of x = 3, y = -1 prints as "(3, -1)".
     */
    public static String format(long value) {
        return new StringBuilder("(").append((int) (value >> 32)).append(", ").append((int) (value & 0xffffffffL)).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PackedIntOffset) {
            long other = ((PackedIntOffset) o).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return format(packedValue);
    }
}
