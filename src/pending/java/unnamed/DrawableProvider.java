package unnamed;

/**
 * Supplies a DrawableSource when asked.
 */
public interface DrawableProvider {
    DrawableSource getDrawable();
}
