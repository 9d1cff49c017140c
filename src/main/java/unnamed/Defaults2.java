package unnamed;

import androidx.collection.MutableIntObjectMap;

/**
 * androidx.collection's IntObjectMapKt, holding its empty IntObjectMap.
 * One shared default instance, created once when the class loads.
 */
public abstract class Defaults2 {
    public static final MutableIntObjectMap EmptyIntObjectMap = new MutableIntObjectMap(0);
}
