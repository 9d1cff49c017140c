/*
 * Immutable pair of float offsets tagged as a path command, compared by value.
 */
package unnamed;

public final class RelativeMoveTo extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo other2 = (RelativeMoveTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(dx, other2.dx) != 0) {
            return false;
        }
        return Float.compare(dy, other2.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as 31·hash(dx) + hash(dy), so swapped offsets usually hash differently.
        return Float.hashCode(dy) + (Float.hashCode(dx) * 31);
    }

    @Override
    public final String toString() {
        return BuilderUtils.appendAndClose(new StringBuilder("RelativeMoveTo(dx=").append(dx).append(", dy="), dy, ')');
    }


}
