package unnamed;

/**
 * Implements Listener and adds no behaviour of its own.
 */
public final class EmptyListener implements Listener {}
