/*
 * The remapping function that installs a folder's listing load in the cache (kind 12): an entry
 * already there is kept, so concurrent queries share it; otherwise a new ListingEntry starts the
 * load on the cache's executor. When the load ends, an entry whose query stopped waiting makes the
 * cache report the folder as loaded.
 */
package unnamed;

public final class ListingLoader implements Action2 {
    public final ChildListingCache cache;
    public final String path;
    public final ActionCallback load;
    public final int kind;

    public ListingLoader(ChildListingCache cache, String path, ActionCallback load, int kind) {
        this.cache = cache;
        this.path = path;
        this.load = load;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key, Object old) {
        if (old != null) {
            return old;
        }
        ListingEntry entry = new ListingEntry();
        ChildListingCache cache = this.cache;
        String path = this.path;
        ActionCallback load = this.load;
        entry.future = cache.executor.submit(() -> {
            try {
                return load.invoke();
            } finally {
                boolean notify;
                synchronized (entry) {
                    entry.finished = true;
                    notify = entry.notifyWhenDone;
                }
                if (notify) {
                    cache.onLoaded.invoke(path);
                }
            }
        });
        return entry;
    }
}
