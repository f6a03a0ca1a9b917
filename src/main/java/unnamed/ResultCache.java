/*
 * What a proxy file descriptor runs when it is released (ProxyFileCallback.onRelease): clear is
 * the callback, e.g. the provider's "wrote" (schedule the cache flush).
 */
package unnamed;

public interface ResultCache {
    void clear();
}
