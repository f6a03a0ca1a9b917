/*
 * When remove is true, deletes key from the providers map of the SavedStateRestarter in
 * cache.first, then returns Unit.
 */
package unnamed;

public final class RemoveCacheAction implements ActionCallback {
    public final boolean remove;
    public final VariantHolder cache;
    public final String key;

    public RemoveCacheAction(boolean remove, VariantHolder cache, String key) {
        this.remove = remove;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final Object call() {
        boolean remove = this.remove;
        VariantHolder cache = this.cache;
        String key = this.key;
        if (remove) {
            SavedStateRestarter restarter = (SavedStateRestarter) cache.first;
            // Holds the monitor of restarter.components, which serializes the removal with any
            // other block synchronized on that object.
            synchronized (restarter.components) {
                SavedStateProvider provider = (SavedStateProvider) restarter.providers.remove(key);
            }
        }

        return Unit.INSTANCE;
    }
}
