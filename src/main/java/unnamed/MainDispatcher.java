/*
 * Shares one volatile MainDispatcher reference that any thread may publish or read.
 */
package unnamed;

public final class MainDispatcher {

    public static volatile MainDispatcher instance;
}
