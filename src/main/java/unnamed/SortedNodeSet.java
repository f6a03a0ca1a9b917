/*
 * Layout nodes kept in order (Compose's DepthSortedSet: parents before children, by depth), so a
 * relayout pass handles each node after the nodes above it.
 */
package unnamed;

import java.util.Comparator;

public final class SortedNodeSet extends NodeSet {
    public SortedNodeSet(Comparator comparator) {
        super(comparator);
    }

    /** The shallowest node, removed from the set. */
    public Object pop() {
        return pollFirst();
    }
}
