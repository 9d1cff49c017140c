/*
 * Immutable interval from start to end that carries an arbitrary item and a string tag, with value
 * equality over all four fields. The constructor refuses intervals whose start is after end; start
 * equal to end is accepted.
 */
package unnamed;

import com.google.common.base.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class Range {
    public final int end;
    public final Object item;
    public final int start;
    public final String tag;

    public Range(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        if (start > end) {
            // checkArgument(false, ...) always throws IllegalArgumentException with this message,
            // so the throw below is never reached.
            Preconditions.checkArgument(false, "Reversed range is not supported");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Range)) {
            return false;
        }
        Range other = (Range) obj;
        if (!Intrinsics.areEqual(this.item, other.item) || this.start != other.start || this.end != other.end || !Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object item = this.item;
        // Item may be null and then hashes as 0. Tag is dereferenced, so a null tag passed to the
        // four-argument constructor fails here.
        return this.tag.hashCode() + (((item == null ? 0 : item.hashCode()) * 31 + Integer.hashCode(this.start)) * 31 + Integer.hashCode(this.end)) * 31;
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ')';
    }

    /**
     * Tag defaults to the empty string.
     */
    public Range(int start, int end, Object item) {
        this(start, end, item, "");
    }
}
