/*
 * Packs a two-dimensional float offset into one long, with x's raw float bits in the high 32 bits
 * and y's in the low 32. The static helpers unpack both halves, work on each component, and repack
 * the result the same way. The class wraps one such long with value equality, and toString prints
 * it through Offsets.
 */
package unnamed;

public final class PackedOffset {
    /**
     * High 32 bits hold x's float bits and low 32 bits hold y's.
     */
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    // Mask bit 1 keeps the current x (otherwise 0), bit 2 keeps the current y (otherwise the given y)
    public static long copy(long packedValue, float y, int mask) {
        // With mask 1 and y = 5, x is kept and y becomes 5; with mask 0 the result is (0, y).
        float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packedValue >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) : y;
        // The low half is masked with 0xffffffffL so a negative int for y does not sign-extend
        // over x's bits.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    public static final boolean areEqual(long a, long b) {
        return a == b;
    }

    public static final float getDistance(long packedValue) {
        float x = Float.intBitsToFloat((int) (packedValue >> 32));
        float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
        // Euclidean length from the origin, e.g. (3, 4) gives 5.
        return (float) Math.sqrt((y * y) + (x * x));
    }

    public static final float getX(long packedValue) {
        // The shift followed by the int cast keeps exactly the high 32 bits, which are x's float
        // bits.
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static final float getY(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    public static final boolean isFinite(long packedValue) {
        // Clears the sign bit of each half, then tests both halves in one 64-bit expression
        // against fixed constants instead of unpacking two floats.
        long bits = packedValue & 0x7fffffff7fffffffL;
        return (~bits & bits - 9187343246269874177L & 0x8000000080000000L) == -9223372034707292160L;
    }

    public static final long minus(long a, long b) {
        // Subtracts componentwise (a minus b) and repacks with the same layout.
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xffffffffL)) - Float.intBitsToFloat((int) (b & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long a, long b) {
        // Adds componentwise with the same packing as minus; addition is commutative, so operand
        // order does not matter.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (b & 0xffffffffL)) + Float.intBitsToFloat((int) (a & 0xffffffffL))) & 0xffffffffL) | ((Float.floatToRawIntBits(Float.intBitsToFloat((int) (b >> 32)) + Float.intBitsToFloat((int) (a >> 32))) & 0xffffffffL) << 32);
    }

    public static final long times(long packedValue, float factor) {
        float x = Float.intBitsToFloat((int) (packedValue >> 32));
        float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
        // Scales both components by the same factor, e.g. (2, 3) times 2 gives (4, 6).
        return (Float.floatToRawIntBits(y * factor) & 0xffffffffL) | ((Float.floatToRawIntBits(x * factor) & 0xffffffffL) << 32);
    }

    public static String formatOffset(long packedValue) {
        // Values that Offsets does not count as specified print a fixed label instead of
        // coordinates.
        if (Offsets.isSpecified(packedValue)) {
            return Offsets.offsetToString(packedValue);
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object o) {
        // Compares raw bits, so (0, -0.0) is not equal to (0, 0.0), while identical NaN bit
        // patterns are equal.
        return (o instanceof PackedOffset) && packedValue == ((PackedOffset) o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return formatOffset(packedValue);
    }
}
