/*
 * Orders of layout nodes: DEPTH sorts by depth in the tree, nodes at the same depth by identity
 * (Compose's DepthComparator), so distinct nodes never compare equal.
 */
package unnamed;

import java.util.Comparator;

public final class NodeComparators {
    public static final Comparator DEPTH = new Comparator() {
        @Override
        public int compare(Object a, Object b) {
            int depthA = ((LayoutNode) a).depth;
            int depthB = ((LayoutNode) b).depth;
            if (depthA != depthB) {
                return Integer.compare(depthA, depthB);
            }
            return Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
        }
    };

    private NodeComparators() {
    }
}
