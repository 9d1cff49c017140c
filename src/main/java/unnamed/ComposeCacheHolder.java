/*
 * Holds a zero flag constant that is set once, when the class is first initialized.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ComposeCacheHolder {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }
}
