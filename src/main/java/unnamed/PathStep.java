/*
 * One level of a walk down an HFS+ B-tree: the node and the index of the record followed (-1 in
 * the leaf).
 */
package unnamed;

public final class PathStep {
    public final TreeNode node;
    public final int index;

    public PathStep(TreeNode node, int index) {
        this.node = node;
        this.index = index;
    }
}
