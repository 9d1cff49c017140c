package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

/** Holds a list of items together with a start time, a duration and the resulting end time. */
public final class TimeWindow {
    public final long startTime;

    public final long endTime;

    public final long duration;

    public final ImmutableList items;

    public TimeWindow(List items, long startTime, long duration) {
        this.items = ImmutableList.copyOf(items);
        this.startTime = startTime;
        this.duration = duration;

        // The end time stays unset when either the start or the duration is unset.
        if (startTime == -9223372036854775807L || duration == -9223372036854775807L) {
            this.endTime = -9223372036854775807L;
        } else {
            // Example: a start of 1000 with a duration of 500 gives an end time of 1500, in
            // whatever unit both inputs share.
            this.endTime = startTime + duration;
        }
    }
}
