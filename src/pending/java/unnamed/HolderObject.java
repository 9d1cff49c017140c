/*
 * Lazily creates and caches one Holder per HolderObject, with INSTANCE as the shared object. All
 * HolderObject instances compare equal and share a constant hash code.
 */
package unnamed;

public final class HolderObject {
    public static final HolderObject INSTANCE = new HolderObject();
    public Holder holder;

    static {
        CommonUtils.intsOf(0, 1, 2, 3, 4);
    }

    /**
     * The first call builds a Holder around this object and stores it; later calls return that
     * same Holder.
     */
    public final Holder getHolder() {
        Holder existing = this.holder;
        if (existing != null) {
            return existing;
        }
        Holder created = new Holder(this);
        this.holder = created;
        return created;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (HolderObject.class == otherClass) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 486696559;
    }
}
