/*
 * A semantics node with the part of it that is visible (Compose's SemanticsNodeWithAdjustedBounds)
 * under the name ForgeSupport's uncovered-node walk builds: NodeEntry (node, adjustedBounds as a
 * BoundsRect).
 */
package unnamed;

public final class SemanticsEntry extends NodeEntry {
    public SemanticsEntry(HitTestResult node, BoundsRect adjustedBounds) {
        super(node, adjustedBounds);
    }
}
