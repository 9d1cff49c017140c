package unnamed;

import java.util.HashSet;

public final class TrackState {
    public final VodItem owner;
    public final String key;
    public final HashSet seen = new HashSet<>();
    public double lowerBound;
    public double upperBound;

    /**
     * Throws NullPointerException at construction if owner or key is null.
     */
    public TrackState(VodItem owner, String key) {
        owner.getClass();
        key.getClass();
        this.owner = owner;
        this.key = key;
    }
}
