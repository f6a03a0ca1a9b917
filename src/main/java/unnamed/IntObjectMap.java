/*
 * MutableIntObjectMap under its Kotlin name: nh1.
 */
package unnamed;

public class IntObjectMap extends nh1 {
    public IntObjectMap() {
        super();
    }

    public IntObjectMap(int capacity) {
        super(capacity);
    }
}
