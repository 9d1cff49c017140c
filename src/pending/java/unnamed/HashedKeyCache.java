/*
 * String-keyed front for BoundedDiskCache that stores entries under the hex SHA-256 digest of each
 * key. Keys of any length or content thus become uniform names. get and remove hash the same way,
 * so they agree on where a key lives.
 */
package unnamed;

public final class HashedKeyCache {
    public final FileStorage storage;
    public final BoundedDiskCache cache;

    public HashedKeyCache(long maxSize, ry dispatcher, FileStorage storage, TimeSource timeSource) {
        this.storage = storage;
        this.cache = new BoundedDiskCache(maxSize, dispatcher, storage, timeSource);
    }

    public final EntryWrapper get(String key) {
        Base64Config base64Config = Base64Config.defaults;
        String hashedKey = AlphabetFactory.utf8(key).digest("SHA-256").hex();
        StoredEntry lookup = cache.lookup(hashedKey);
        if (lookup != null) {
            return new EntryWrapper(lookup);
        }
        return null;
    }

    public final void remove(String key) {
        BoundedDiskCache boundedDiskCache = this.cache;
        Base64Config base64Config = Base64Config.defaults;
        String hashedKey = AlphabetFactory.utf8(key).digest("SHA-256").hex();
        // Runs under the cache's monitor, so the lookup and removal cannot interleave with other
        // code synchronized on it. An unknown key returns with nothing changed.
        synchronized (boundedDiskCache) {
            boundedDiskCache.ensureOpen();
            BoundedDiskCache.validateKey(hashedKey);
            boundedDiskCache.checkOpen();
            EntryRecord entryRecord = (EntryRecord) boundedDiskCache.index.get(hashedKey);
            if (entryRecord == null) {
                return;
            }
            boundedDiskCache.removeEntry(entryRecord);
            // Once the removal brings size back within maxSize, any pending eviction flag is
            // cleared.
            if (boundedDiskCache.size <= boundedDiskCache.maxSize) {
                boundedDiskCache.evictionPending = false;
            }
        }
    }
}
