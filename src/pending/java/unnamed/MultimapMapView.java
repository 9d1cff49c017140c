/*
 * Map view over a multimap's key-to-list map that presents each stored list as a collection bound
 * to its owner and key. Reads delegate to the backing map, and value lists come back wrapped.
 * remove copies the removed values out and adjusts the owner's totalSize. The entry and values
 * views are created on first use and cached here, while the key-set view is cached on the owner.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public class MultimapMapView extends AbstractMap {
    public transient EntrySetView entrySetCache;
    public transient ValuesView valuesCache;
    public final MultimapOwner owner;
    /**
     * Backing map, which may be the owner's own map; clear tests that by identity.
     */
    public final transient Map map;

    public MultimapMapView(MultimapOwner multimapOwner, Map map) {
        this.owner = multimapOwner;
        this.map = map;
    }

    public final WrappedEntry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        List list = (List) entry.getValue();
        // RandomAccess lists get the RandomAccess wrapper, so index-based callers still see that
        // marker.
        WrappedCollection randomAccessWrapper = list instanceof RandomAccess ? new RandomAccessWrapper(this.owner, key, list, null) : new WrappedCollection(this.owner, key, list, null);
        return new WrappedEntry(key, randomAccessWrapper);
    }

    public final void clear() {
        MultimapOwner multimapOwner = this.owner;
        AbstractMap ownerMap = multimapOwner.map;
        // When this view covers the owner's whole map, the owner's clearAll handles it. Otherwise
        // each entry is removed one by one through EntryIterator.
        if (this.map == ownerMap) {
            multimapOwner.clearAll();
            return;
        }
        EntryIterator entryIterator = new EntryIterator(this);
        while (entryIterator.hasNext()) {
            entryIterator.next();
            entryIterator.remove();
        }
    }

    public final boolean containsKey(Object obj) {
        try {
            return this.map.containsKey(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    public final Set entrySet() {
        EntrySetView entrySetView = this.entrySetCache;
        if (entrySetView != null) {
            return entrySetView;
        }
        EntrySetView entrySetView2 = new EntrySetView(this);
        this.entrySetCache = entrySetView2;
        return entrySetView2;
    }

    public final boolean equals(Object obj) {
        return obj == this || this.map.equals(obj);
    }

    public final Object get(Object obj) {
        WrappedCollection randomAccessWrapper;
        Object value = null;
        try {
            value = this.map.get(obj);
        } catch (ClassCastException | NullPointerException e) {
            // keys the backing map rejects count as absent
        }
        // Returns null for a missing key. Otherwise each call builds a fresh wrapper, bound to
        // obj, around the stored list.
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }
        List list = (List) collection;
        if (list instanceof RandomAccess) {
            randomAccessWrapper = new RandomAccessWrapper(this.owner, obj, list, null);
        } else {
            randomAccessWrapper = new WrappedCollection(this.owner, obj, list, null);
        }
        return randomAccessWrapper;
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public Set keySet() {
        KeySetView keySetView;
        MultimapOwner multimapOwner = this.owner;
        Set set = multimapOwner.keySetCache;
        if (set != null) {
            return set;
        }
        AbstractMap ownerMap = multimapOwner.map;
        // Picks the most specific view the owner's map supports, testing NavigableMap before its
        // supertype SortedMap.
        if (ownerMap instanceof NavigableMap) {
            keySetView = new NavigableKeySetView(multimapOwner, (NavigableMap) ownerMap);
        } else if (ownerMap instanceof SortedMap) {
            keySetView = new SortedKeySetView(multimapOwner, (SortedMap) ownerMap);
        } else {
            keySetView = new KeySetView(multimapOwner, ownerMap);
        }
        multimapOwner.keySetCache = keySetView;
        return keySetView;
    }

    public final Object remove(Object obj) {
        // Returns a copy of the removed values. For example, a key with 3 values and a totalSize
        // of 10 yields a 3-element collection and leaves totalSize at 7. The original list is then
        // cleared, so any wrapper still holding it sees it empty.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return null;
        }
        Collection createCollection = this.owner.createCollection();
        createCollection.addAll(collection);
        this.owner.totalSize -= collection.size();
        collection.clear();
        return createCollection;
    }

    public final int size() {
        return this.map.size();
    }

    public final String toString() {
        return this.map.toString();
    }

    public final Collection values() {
        ValuesView valuesView = this.valuesCache;
        if (valuesView != null) {
            return valuesView;
        }
        ValuesView valuesView2 = new ValuesView(this);
        this.valuesCache = valuesView2;
        return valuesView2;
    }
}
