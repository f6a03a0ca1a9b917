/*
 * The traversal visitors of Compose's consumed-insets modifier node (ConsumedInsetsNode), run over
 * the nodes that share its traversal key. Kind 1 (ancestor visit): takes the nearest ancestor's
 * consumed insets as this node's provided insets and stops. Kind 0 (descendant propagation): hands
 * this node's consumed insets to each descendant as its provided insets, lets it recompute (it
 * propagates further itself) and skips that descendant's subtree.
 */
package unnamed;

import java.util.function.Function;

public final class InsetsCallback implements Function<Object, Object> {
    public final ConsumedInsetsNode node;
    public final int kind;

    public InsetsCallback(ConsumedInsetsNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object apply(Object visited) {
        if (!(visited instanceof ConsumedInsetsNode)) {
            return this.kind == 1 ? Boolean.TRUE : TraversalResult.ContinueTraversal;
        }
        ConsumedInsetsNode other = (ConsumedInsetsNode) visited;
        if (this.kind == 1) {
            this.node.providedInsets = other.consumedInsets;
            return Boolean.FALSE;
        }
        other.providedInsets = this.node.consumedInsets;
        other.updateConsumedInsets();
        return TraversalResult.SkipSubtreeAndContinueTraversal;
    }
}
