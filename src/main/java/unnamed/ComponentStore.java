/*
 * The activity's view-model store: the components kept across configuration changes, by key.
 * clear clears every component and empties the store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ComponentStore {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final ComponentInstance get(String key) {
        return (ComponentInstance) this.entries.get(key);
    }

    public final void put(String key, ComponentInstance instance) {
        ComponentInstance previous = (ComponentInstance) this.entries.put(key, instance);
        if (previous != null) {
            previous.clear();
        }
    }

    public final void clear() {
        ArrayList instances = new ArrayList(this.entries.values());
        this.entries.clear();
        for (Object instance : instances) {
            ((ComponentInstance) instance).clear();
        }
    }
}
