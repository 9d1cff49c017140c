/*
 * A dispose handle with two behaviors chosen by constructor. A kind 1 handle, built from a
 * PendingEntry and a MapHolder, may save the entry's registry state under its key and then drops
 * the holder for the key. A kind 0 handle, built from a FavoriteSet and a ProviderDelegate,
 * removes the key from the set and releases it from the tracker.
 */
package unnamed;

import java.util.Map;

public final class MapUpdateRunnable implements DisposeHandle {

    public final int kind;

    public final Object owner;

    public final Object key;

    public final Object target;

    public MapUpdateRunnable(PendingEntry owner, MapHolder target, Object key) {
        this.kind = 1;
        this.owner = owner;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void dispose() {
        if (this.kind != 0) {
            PendingEntry pendingEntry = (PendingEntry) this.owner;
            MapHolder mapHolder = (MapHolder) this.target;
            Map map = mapHolder.savedStates;
            // When saving is off, any earlier saved state for the key stays as it was.
            if (pendingEntry.saveEnabled) {
                Map saved = pendingEntry.registry.saveState();
                boolean empty = saved.isEmpty();
                Object entryKey = pendingEntry.key;
                // An empty save removes the key rather than storing an empty map.
                if (empty) {
                    map.remove(entryKey);
                } else {
                    map.put(entryKey, saved);
                }
            }
            // The holder is removed whether or not state was saved.
            mapHolder.holders.remove(this.key);
            return;
        }
        ((FavoriteSet) this.owner).remove(this.key);
        ((ProviderDelegate) this.target).tracker.release(this.key);
    }

    public MapUpdateRunnable(FavoriteSet owner, Object key, ProviderDelegate target) {
        this.kind = 0;
        this.owner = owner;
        this.key = key;
        this.target = target;
    }
}
