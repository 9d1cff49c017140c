package unnamed;

import androidx.collection.MutableIntObjectMap;

/**
 * One shared default instance, created once when the class loads.
 */
public abstract class Defaults2 {
    public static final MutableIntObjectMap DEFAULT_CONFIG = new MutableIntObjectMap(0);
}
