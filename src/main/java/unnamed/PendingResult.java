/*
 * A result being computed in the background: the future it completes, whether it completed and when (lastUpdate, from the context's clock), and whether the caller asked to be told (notifyRequested). Guarded by its own monitor.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class PendingResult {
    public final CompletableFuture future = new CompletableFuture();
    public boolean completed;
    public long lastUpdate;
    public boolean notifyRequested;

    public PendingResult() {
    }

    /** The result of fonts an AsyncFontLoader loads: its future completes with the typeface. */
    public PendingResult(AsyncFontLoader loader) {
        loader.pending = this;
    }
}
