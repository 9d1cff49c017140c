package unnamed;

/**
 * What a PlaybackController reports its player's events to (setListener). The sources call none of
 * its callbacks, so it declares none.
 */
public interface PlaybackListener {
}
