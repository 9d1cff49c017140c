/*
 * Wraps a LinkedHashMap built one of three ways: insertion-ordered for kind 2, access-ordered for
 * any other kind, or filled from Coil request Parameters.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import coil.request.Parameters;
import kotlin.collections.MapsKt;

public final class LruMapCache {
    public final LinkedHashMap map;

    public LruMapCache(int kind) {
        switch (kind) {
            case 2:
                this.map = new LinkedHashMap();
                return;
            default:
                // Access-ordered, so iteration runs from least to most recently used.
                this.map = new LinkedHashMap(0, 0.75f, true);
                return;
        }
    }

    public LruMapCache(Parameters parameters) {
        // toMap collects the parameters' key and entry pairs, and the new LinkedHashMap keeps
        // their iteration order.
        Map entries = MapsKt.toMap(parameters);
        this.map = new LinkedHashMap(entries);
    }
}
