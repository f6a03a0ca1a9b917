/*
 * What a lazy list lends its prefetch state (Compose's PrefetchHandleProvider): the item content
 * host (prefetchHost, whose scheduler runs the requests) and the subcomposition cache the items are
 * precomposed into.
 */
package unnamed;

public final class PrefetchHandleProvider {
    public final uj prefetchHost;
    public final EmojiCache cache;

    public PrefetchHandleProvider(uj prefetchHost, EmojiCache cache) {
        this.prefetchHost = prefetchHost;
        this.cache = cache;
    }
}
