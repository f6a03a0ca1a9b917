/*
 * androidx.collection's MutableObjectIntMap under its letter name: the object-to-int hash map
 * ObjectIntMap (vh1(capacity) / vh1() for the default capacity).
 */
package unnamed;

public final class vh1 extends ObjectIntMap {
    public vh1(int initialCapacity) {
        super(initialCapacity);
    }

    public vh1() {
        super();
    }
}
