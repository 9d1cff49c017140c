/*
 * Cuts annotation ranges down to a window [start, end) of a text. Ranges accepted by intersects
 * are kept, clipped to the window and shifted so that start becomes 0. filterRanges works on a
 * bare list, keeps each tag and returns null instead of an empty result. extractRanges reads the
 * annotations of an AnnotatedText, drops the tag, clamps through ResultKt.clampInt and may return
 * an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotatedStringUtilsKt {

    public static final AnnotatedText EMPTY = new AnnotatedText("", null, 6);

    /**
     * Example: window 5..10 and range 3..7 give max(5,3)-5 = 0 and min(10,7)-5 = 2, so the range
     * becomes 0..2.
     */
    public static final ArrayList filterRanges(int start, int end, List ranges) {
        ArrayList arrayList;
        // A start past end is passed with its message pieces to ArgumentErrors.raise instead of
        // being filtered.
        if (start <= end) {
            if (ranges != null) {
                int rangeCount = ranges.size();
                ArrayList matching = new ArrayList(rangeCount);
                int i = 0;
                int size = ranges.size();
                while (i < size) {
                    Object item = ranges.get(i);
                    Range range = (Range) item;
                    i = i + 1;
                    if (intersects(start, end, range.start, range.end)) {
                        matching.add(item);
                    }
                }
                int matchingCount = matching.size();
                arrayList = new ArrayList(matchingCount);
                int i4 = 0;
                int size2 = matching.size();
                while (i4 < size2) {
                    Object matchedItem = matching.get(i4);
                    Range range2 = (Range) matchedItem;
                    i4 = i4 + 1;
                    Object value = range2.item;
                    int n = Math.max(start, range2.start) - start;
                    int n2 = Math.min(end, range2.end) - start;
                    String str = range2.tag;
                    Range clipped = new Range(n, n2, value, str);
                    arrayList.add(clipped);
                }
                if (!arrayList.isEmpty()) {
                    return arrayList;
                }
            }
            return null;
        } else {
            ArgumentErrors.raise("start (", start, ") should be less than or equal to end (", end, 41);
            return null;
        }
    }

    public static final List extractRanges(AnnotatedText annotated, int start, int end) {
        List arrayList;
        // An empty window yields null before the annotation list is read.
        if (start == end) {
            return null;
        }
        List ranges = annotated.annotations;
        if (ranges == null) {
            return null;
        }
        // A window that starts at 0 and reaches at least the text length returns the stored list
        // itself rather than a clipped copy.
        if (start != 0 || end < annotated.text.length()) {
            int i = 0;
            int rangeCount = ranges.size();
            ArrayList matching = new ArrayList(rangeCount);
            int size = ranges.size();
            while (i < size) {
                Object item = ranges.get(i);
                Range range = (Range) item;
                i = i + 1;
                if (intersects(start, end, range.start, range.end)) {
                    matching.add(item);
                }
            }
            int matchingCount = matching.size();
            arrayList = new ArrayList(matchingCount);
            int i4 = 0;
            int size2 = matching.size();
            while (i4 < size2) {
                Object matchedItem = matching.get(i4);
                Range range2 = (Range) matchedItem;
                i4 = i4 + 1;
                Object value = range2.item;
                int rangeStart = ResultKt.clampInt(range2.start, start, end);
                int n = rangeStart - start;
                int rangeEnd = ResultKt.clampInt(range2.end, start, end);
                int n2 = rangeEnd - start;
                Range clipped = new Range(n, n2, value);
                arrayList.add(clipped);
            }
        } else {
            arrayList = ranges;
        }
        return arrayList;
    }

    /**
     * True when the ranges share a non-empty overlap or one contains the other, except that
     * containment with equal ends counts only if both ranges are empty or both are not. Example:
     * the empty range 5..5 against 3..5 gives false, while 3..3 against 3..5 gives true because
     * the ends differ.
     */
    public static final boolean intersects(int start1, int end1, int start2, int end2) {
        return Math.max(start1, start2) < Math.min(end1, end2)
                || start1 <= start2 && end2 <= end1 && (end1 != end2 || (start2 == end2) == (start1 == end1))
                || start2 <= start1 && end1 <= end2 && (end2 != end1 || (start1 == end1) == (start2 == end2));
    }
}
