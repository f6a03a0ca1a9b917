/*
 * The documents provider's folder listings being loaded or just loaded, by folder document id:
 * concurrent queries of one folder share one load. Loads run on a small pool of daemon threads;
 * onLoaded gets the folder's id when a load finishes that a query stopped waiting for.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ChildListingCache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public final Transform onLoaded;
    public final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ntfsforge-listing");
        thread.setDaemon(true);
        return thread;
    });

    public ChildListingCache(Transform onLoaded) {
        this.onLoaded = onLoaded;
    }
}
