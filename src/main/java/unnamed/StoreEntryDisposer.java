/*
 * What a saveable-state provider's effect returns (Compose's onDispose of SaveableStateProvider):
 * when the content under key leaves, the registry is taken off the holder's live registries and,
 * if it was still the one registered there, what it holds is saved under the key (an empty save
 * drops the key).
 */
package unnamed;

import java.util.Map;

public final class StoreEntryDisposer {
    public final MapSaveableHolder store;
    public final Object key;
    public final KeyedRegistry entry;

    public StoreEntryDisposer(MapSaveableHolder store, Object key, KeyedRegistry entry) {
        this.store = store;
        this.key = key;
        this.entry = entry;
    }

    public void dispose() {
        if (this.store.valueHolder.remove(this.key) == this.entry) {
            Map saved = this.entry.toMap();
            if (saved.isEmpty()) {
                this.store.values.remove(this.key);
            } else {
                this.store.values.put(this.key, saved);
            }
        }
    }
}
