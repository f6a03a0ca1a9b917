/*
 * The cache of loaded typefaces (Compose AsyncTypefaceCache): recent successful loads in an LRU
 * store of 16, remembered failures in a permanent store, both guarded by lock.
 */
package unnamed;

public final class TypefaceCache {
    public final CacheLock lock = new CacheLock();
    public final LruStore recentResults = new LruStore(16);
    public final KeyedStore permanentResults = new KeyedStore();
}
