/*
 * A mutable pair of objects (the gradient inflater's colors and offsets).
 */
package unnamed;

public final class ObjectPair {
    public Object first;
    public Object second;

    public ObjectPair() {
    }

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
