package unnamed;

/**
 * Factory that turns a single PlayableItem into a PlayableSource.
 */
public interface MediaSourceProvider extends SourceFactoryBase {
    PlayableSource createMediaSource(PlayableItem item);
}
