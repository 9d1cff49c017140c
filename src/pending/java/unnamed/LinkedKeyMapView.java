/*
 * Presents a map's keys as a set view backed by that map, with remove(Object) subtracting from the
 * owning MultiValueMap's totalSize counter. Lookups, size, equality and hashing defer to the
 * backing map or its key set, while clear removes entries one at a time through a
 * KeyEntryIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class LinkedKeyMapView extends KeySetBase {
    public final MultiValueMap owner;

    public final Map map;

    public LinkedKeyMapView(MultiValueMap owner, Map map) {
        this.owner = owner;
        Objects.requireNonNull(map);
        this.map = map;
    }

    @Override
    public final void clear() {
        Iterator it = iterator();
        while (true) {
            KeyEntryIterator entryIterator = (KeyEntryIterator) it;
            if (!entryIterator.hasNext()) {
                return;
            }
            entryIterator.next();
            entryIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object k) {
        return map.containsKey(k);
    }

    @Override
    public final boolean containsAll(Collection c) {
        return map.keySet().containsAll(c);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || map.keySet().equals(o);
    }

    @Override
    public final int hashCode() {
        return map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyEntryIterator(this, map.entrySet().iterator());
    }

    /**
     * Drops the key's collection, empties it and subtracts its old size from owner.totalSize; e.g.
     * three values lower totalSize by 3 and return true, while an absent key, or one mapped to an
     * empty collection, returns false.
     */
    @Override
    public final boolean remove(Object k) {
        int i;
        Collection collection = (Collection) map.remove(k);
        if (collection != null) {
            i = collection.size();
            collection.clear();
            this.owner.totalSize -= i;
        } else {
            i = 0;
        }
        return i > 0;
    }

    @Override
    public final int size() {
        return map.size();
    }
}
