/*
 * Compose's read-only ScatterSet view under the name CollectionAdapter uses: contains, isEmpty
 * and the size field of the hash set in ScatterSet.
 */
package unnamed;

public class ReadOnlyStorage extends ScatterSet {
    public ReadOnlyStorage() {
        super();
    }

    public ReadOnlyStorage(int initialCapacity) {
        super(initialCapacity);
    }
}
