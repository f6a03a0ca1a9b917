/*
 * A semantics node with the bounds it is visible in (Compose's SemanticsNodeWithAdjustedBounds):
 * node (also hit) is the semantics node, adjustedBounds its uncovered bounds in the root as the
 * builder made them (an int rectangle). ForgeSupport's SemanticsEntry is the same thing and may
 * extend it.
 */
package unnamed;

public class NodeEntry {
    public final HitTestResult node;
    public final HitTestResult hit;
    public final Object adjustedBounds;

    public NodeEntry(HitTestResult node, Object adjustedBounds) {
        this.node = node;
        this.hit = node;
        this.adjustedBounds = adjustedBounds;
    }
}
