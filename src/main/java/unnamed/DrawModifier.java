/*
 * A modifier node told the final position of its layout after each layout pass (Compose's
 * GlobalPositionAwareModifierNode, kind bit 256).
 */
package unnamed;

public interface DrawModifier {
    void onPositioned(NodeCoordinates coordinates);
}
