/*
 * MapStorage (the MutableScatterMap-layout map) under the name the saveable-state registry uses.
 */
package unnamed;

public final class SlotHashMap extends MapStorage {
    public SlotHashMap() {
        super();
    }

    public SlotHashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
