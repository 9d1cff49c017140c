/*
 * Single-method callback that computes a long from two longs and a media3 Timeline.
 */
package unnamed;

import androidx.media3.common.Timeline;

public interface TimeOffsetFunction {
    long compute(long j, long j2, Timeline timeline);
}
