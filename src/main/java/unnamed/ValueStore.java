/*
 * A store of managed values that one composition installs (kind 25 of ObjectWrapper): values by
 * key, entered once into a composition (attach), closed for good by close. A closed store keeps
 * nothing.
 */
package unnamed;

import java.util.HashMap;

public final class ValueStore {
    public final HashMap values = new HashMap();
    public boolean closed;
    public boolean entered;
    public boolean attached;

    /** Marks the store as part of a composition: from now on its values are kept. */
    public void attach() {
        if (!this.closed) {
            this.attached = true;
        }
    }

    public Object get(Object key) {
        return this.values.get(key);
    }

    public void put(Object key, Object value) {
        if (!this.closed) {
            this.values.put(key, value);
        }
    }

    /** Leaves the composition: drops every value and refuses new ones. */
    public void close() {
        this.closed = true;
        this.attached = false;
        this.values.clear();
    }
}
