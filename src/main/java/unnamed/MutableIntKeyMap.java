/*
 * The writable int-keyed map (Compose's MutableIntObjectMap): insert(key, value) sets the value.
 */
package unnamed;

public class MutableIntKeyMap extends IntKeyMap {
    public MutableIntKeyMap() {
        super();
    }

    public MutableIntKeyMap(int initialCapacity) {
        super(initialCapacity);
    }

    public final void insert(int key, Object value) {
        put(Integer.valueOf(key), value);
    }
}
