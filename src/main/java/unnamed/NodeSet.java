/*
 * A set of layout nodes kept in a fixed order (see SortedNodeSet), as the relayout queues read
 * it: membership, emptiness, add and remove.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public class NodeSet extends TreeSet {
    public NodeSet(Comparator comparator) {
        super(comparator);
    }
}
