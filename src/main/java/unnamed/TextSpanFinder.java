/*
 * Base for text searchers that report a match as a start/end pair. spanOf reuses one array, so
 * each result is overwritten by the next call and must be copied to keep it. getText throws if
 * text was never assigned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextSpanFinder {
    public String text;
    public final int[] span = new int[2];

    public abstract int[] findNext(int pos);

    public abstract int[] findPrevious(int pos);

    public final int[] spanOf(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        span[0] = start;
        span[1] = end;
        return span;
    }

    public final String getText() {
        String text = this.text;
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }
}
