/*
 * Packs a 2D velocity into one long, with the raw float bits of x in the high 32 bits and those of
 * y in the low 32, and does arithmetic on those longs directly. Instances only wrap the long to
 * give value equality and a px/sec string.
 */
package unnamed;

final public class PackedVelocity {
    public final long value;

    public PackedVelocity(long value) {
        this.value = value;
    }

    /**
     * Bit 0 of mask keeps x from packed and bit 1 keeps y, ignoring the passed values.
     */
    public static long pack(float x, float y, int mask, long packed) {
        // With mask 0, x and y are packed as given; with mask 3, the result is rebuilt from packed
        // alone.
        if ((mask & 1) != 0) {
            // The cast keeps the low 32 bits of the shifted value, so the sign fill from >> does
            // not matter.
            x = Float.intBitsToFloat((int) (packed >> 32));
        }
        if ((mask & 2) != 0) {
            y = Float.intBitsToFloat((int) (packed & 4294967295L));
        }

        int xBits = Float.floatToRawIntBits(x);

        int yBits = Float.floatToRawIntBits(y);
        // y is masked because widening a negative int, such as the bits of -1f, fills the top half
        // with ones and would overwrite x.
        return (((long) xBits) << 32) | (((long) yBits) & 4294967295L);
    }

    public static final float unpackX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float unpackY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    @Override
    public boolean equals(Object obj) {
        // Compares raw bits, so 0f and -0f differ while identical NaN bits are equal.
        return (obj instanceof PackedVelocity) && this.value == ((PackedVelocity) obj).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return describe(this.value);
    }

    public static final long minus(long packed, long other) {

        float otherX = Float.intBitsToFloat((int) (other >> 32));
        float x = Float.intBitsToFloat((int) (packed >> 32)) - otherX;

        float otherY = Float.intBitsToFloat((int) (4294967295L & other));
        float y = Float.intBitsToFloat((int) (packed & 4294967295L)) - otherY;

        int xBits = Float.floatToRawIntBits(x);
        int yBits = Float.floatToRawIntBits(y);
        return (((long) xBits) << 32) | (((long) yBits) & 4294967295L);
    }

    public static final long plus(long packed, long other) {

        float packedX = Float.intBitsToFloat((int) (packed >> 32));
        float x = Float.intBitsToFloat((int) (other >> 32)) + packedX;

        float packedY = Float.intBitsToFloat((int) (4294967295L & packed));
        float y = Float.intBitsToFloat((int) (other & 4294967295L)) + packedY;

        int xBits = Float.floatToRawIntBits(x);
        int yBits = Float.floatToRawIntBits(y);
        return (((long) xBits) << 32) | (((long) yBits) & 4294967295L);
    }

    public static String describe(long packed) {
        return "(" + unpackX(packed) + ", " + unpackY(packed) + ") px/sec";
    }
}
