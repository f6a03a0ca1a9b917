/*
 * Three registries under one name: the static root (the running recomposers, a StateRef over an
 * OrderedState that FsUtils.removeEntry updates by compareAndSet), a listener list (SwitchTask
 * kind 20 adds to it) and a key -> entry map (TaskRunner2 kind 10 keeps one Listener per key).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Registry {
    public static final StateRef root = new StateRef(OrderedState.EMPTY);

    public final List listeners = new ArrayList();
    private final HashMap<Object, Object> entries = new HashMap<>();

    public Object get(Object key) {
        return this.entries.get(key);
    }

    public void set(Object key, Object value) {
        this.entries.put(key, value);
    }

    public Object remove(Object key) {
        return this.entries.remove(key);
    }
}
