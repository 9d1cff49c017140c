/*
 * A seek map that also reports an entry count, a total duration in microseconds and an adjusted
 * value for a given time.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;

public interface TimedSource extends SeekMap {
    int getCount();

    long getAdjustedUs(long timeUs);

    long getDurationUs();
}
