/*
 * MutableScatterSet under its letter name: E2's ScatterSet (hi1(capacity) / hi1()).
 */
package unnamed;

public class hi1 extends ScatterSet {
    public hi1() {
        super();
    }

    public hi1(int initialCapacity) {
        super(initialCapacity);
    }
}
