package unnamed;

import java.util.HashSet;

public final class TrackState {
    public final VodItem item;
    public final String channelName;
    public final HashSet<String> genres = new HashSet<>();
    public double score;
    public double upperBound;

    /**
     * Throws NullPointerException at construction if item or channelName is null.
     */
    public TrackState(VodItem item, String channelName) {
        item.getClass();
        channelName.getClass();
        this.item = item;
        this.channelName = channelName;
    }
}
