/*
 * A semantics node as ViewUtils's accessibility helpers read it: its configuration, its bounds and
 * (childrenOf) its semantics children. HitTestResult is the semantics node class and extends it.
 */
package unnamed;

import java.util.List;

public abstract class SemanticNode {
    public abstract SemanticConfig getConfig();

    /** The node's bounds in the root. */
    public abstract RectValue getBounds();

    /** Kotlin's getChildren with default arguments (mask): the node's semantics children. */
    public static List childrenOf(int mask, SemanticNode node) {
        return HitTestResult.collectChildren(mask, (HitTestResult) node);
    }
}
