/*
 * Runs one of three placement steps for a MeasureDelegate, chosen by kind. Kind 0 hands
 * layoutBlock to the outer coordinator's runPlacement. Kind 1 places the children: it resets their
 * ordering, shares the parent's alignment-placement flag while placeChildren runs, restores it,
 * then unplaces children that were not placed in this pass. The default kind places the outer
 * coordinator at the last position and z-index, with or without a layer block.
 */
package unnamed;

public final class PlacementAction implements ActionCallback {
    public final MeasureDelegate node;
    public final int kind;

    public PlacementAction(MeasureDelegate node, int kind) {
        this.kind = kind;
        this.node = node;
    }
}
