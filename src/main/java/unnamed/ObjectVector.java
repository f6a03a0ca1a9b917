/*
 * A growable array of objects (Compose's MutableVector): the same class as CommandQueue (content,
 * size, add) under the name the lazy list uses.
 */
package unnamed;

public class ObjectVector extends CommandQueue {
    public ObjectVector() {
        super(new Object[16]);
    }
}
