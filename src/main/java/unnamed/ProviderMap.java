/*
 * The saved-state providers by key (SavedStateRegistryImpl.keyToProviders): a HashedEntries.
 */
package unnamed;

public class ProviderMap extends HashedEntries {
    public ProviderMap() {
        super();
    }
}
