package unnamed;

import java.util.HashSet;

public final class TrackState {
    public final VodItem item;
    public final String channelName;
    public final HashSet<String> genres = new HashSet<>();
    public double score;
    public double upperBound;

    /**
     * Throws NullPointerException at construction if owner or key is null.
     */
    public TrackState(VodItem owner, String key) {
        owner.getClass();
        key.getClass();
        this.item = owner;
        this.channelName = key;
    }
}
