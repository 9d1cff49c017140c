/*
 * Immutable selection value holding start and end anchors and whether the handles are crossed;
 * equality, hashing and text are built from all three fields.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection.AnchorInfo;
import kotlin.jvm.internal.Intrinsics;

public final class TextSelection {

    public final AnchorInfo start;
    public final AnchorInfo end;
    public final boolean handlesCrossed;

    public TextSelection(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Mask bit 1 keeps the selection's own start and bit 2 keeps its own end in place of the
     * passed anchors. handlesCrossed always comes from the argument, so mask 3 changes only that
     * flag.
     */
    public static TextSelection copy(TextSelection selection, AnchorInfo start, AnchorInfo end, boolean handlesCrossed, int mask) {
        if ((mask & 1) != 0) {
            start = selection.start;
        }
        if ((mask & 2) != 0) {
            end = selection.end;
        }
        // Dereferences selection, so a null selection fails even when mask 0 never read it.
        selection.getClass();
        return new TextSelection(start, end, handlesCrossed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSelection)) {
            return false;
        }
        TextSelection other = (TextSelection) obj;
        if (!Intrinsics.areEqual(start, other.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(end, other.end)) {
            return false;
        }
        return handlesCrossed == other.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Computes 31*(31*start + end) plus the flag's hash, from the same fields that equals
        // compares.
        return Boolean.hashCode(handlesCrossed) + ((end.hashCode() + (start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")";
    }
}
