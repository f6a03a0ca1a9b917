/*
 * A growable array list over a caller-supplied backing array (Compose's MutableVector): the same
 * class as CommandQueue (which holds the storage: content, items, data, size and the operations)
 * under the name some files use.
 */
package unnamed;

public class MutableNodeList extends CommandQueue {
    public MutableNodeList(Object[] initial) {
        super(initial);
    }
}
