/*
 * Walks a list of MediaSegment entries in order, reporting each one's start and end shifted by a
 * fixed offset. index starts at -1, so next() must be called before either getter, and the getters
 * fail once next() has returned false.
 */
package unnamed;

import java.util.List;

public final class SegmentCursor implements OffsetIterator {
    public final long offset;
    public final List segments;
    public long index;
    public final long lastIndex;

    public SegmentCursor(long offset, List segments) {
        this.offset = offset;
        this.segments = segments;
        this.lastIndex = segments.size() - 1;
        this.index = -1L;
    }

    @Override
    public long getEndOffset() {
        if (index < 0L || index > lastIndex) {
            Failures.noSuchElement();
            return 0L;
        }
        MediaSegment segment = (MediaSegment) segments.get((int) index);
        // The end is offset plus relativeStart plus duration, e.g. 1000 + 200 + 50 = 1250.
        return offset + segment.relativeStart + segment.duration;
    }

    @Override
    public long getStartOffset() {
        if (index < 0L || index > lastIndex) {
            Failures.noSuchElement();
            return 0L;
        }
        long start = ((MediaSegment) segments.get((int) index)).relativeStart;
        return offset + start;
    }

    @Override
    public boolean next() {
        index++;
        // Keeps incrementing past lastIndex, so later getter calls still fail.
        return index <= lastIndex;
    }
}
