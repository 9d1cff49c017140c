package unnamed;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;

import java.util.List;
import java.util.Collections;

public abstract class SegmentCursor implements MediaChunkIterator {
    public final long offset;
    public final List segments;
    public long index;
    public final long lastIndex;

    /**
     * Starts before the first segment; next() must return true before either offset is read.
     */
    public SegmentCursor(long offset, List segments) {
        this.offset = offset;
        this.segments = segments;
        this.lastIndex = segments.size() - 1;
        this.index = -1L;
    }

    @Override
    public long getChunkEndTimeUs() {
        if (index < 0L || index > lastIndex) {
            Collections.emptyIterator().next();
            return 0L;
        }
        HlsMediaPlaylist.SegmentBase segment = (HlsMediaPlaylist.SegmentBase) segments.get((int) index);
        // Example: offset 1000, relativeStart 200 and duration 50 give 1250.
        return offset + segment.relativeStartTimeUs + segment.durationUs;
    }

    @Override
    public long getChunkStartTimeUs() {
        if (index < 0L || index > lastIndex) {
            Collections.emptyIterator().next();
            return 0L;
        }
        long start = ((HlsMediaPlaylist.SegmentBase) segments.get((int) index)).relativeStartTimeUs;
        return offset + start;
    }

    @Override
    public boolean next() {
        index++;
        // With an empty list lastIndex is -1, so the first call already returns false.
        return index <= lastIndex;
    }
}
