/*
 * Comparators picked by kind: BY_DEPTH orders layout nodes by depth (then identity hash), as the
 * position-callback queue drains them; 18 orders NTFS security descriptors (AttributeData) by
 * security id ($SII), 19 by hash then security id ($SDH).
 */
package unnamed;

import java.util.Comparator;

public final class NodeOrdering implements Comparator {
    public static final int DEPTH = 0;
    public static final NodeOrdering BY_DEPTH = new NodeOrdering(DEPTH);

    public final int kind;

    public NodeOrdering(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 18:
                return Integer.compareUnsigned(((AttributeData) a).securityId, ((AttributeData) b).securityId);
            case 19: {
                AttributeData x = (AttributeData) a;
                AttributeData y = (AttributeData) b;
                int byHash = Integer.compareUnsigned(x.hash, y.hash);
                return byHash != 0 ? byHash : Integer.compareUnsigned(x.securityId, y.securityId);
            }
            default: {
                LayoutNode x = (LayoutNode) a;
                LayoutNode y = (LayoutNode) b;
                int byDepth = Integer.compare(x.depth, y.depth);
                return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(x), System.identityHashCode(y));
            }
        }
    }
}
