/*
 * A map from int keys to objects (the keyframes of an animation by time in milliseconds), kept in
 * key order.
 */
package unnamed;

import java.util.TreeMap;

public final class IntObjectTable {
    public final TreeMap entries = new TreeMap();

    public void set(int key, Object value) {
        this.entries.put(Integer.valueOf(key), value);
    }

    public Object get(int key) {
        return this.entries.get(Integer.valueOf(key));
    }

    public int getSize() {
        return this.entries.size();
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }
}
