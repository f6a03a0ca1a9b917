/*
 * MutableScatterMap under the name the state observer uses: H11's MapStorage (keys, values,
 * metadata control words).
 */
package unnamed;

public class OpenHashMap extends MapStorage {
    public OpenHashMap() {
        super();
    }

    public OpenHashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
