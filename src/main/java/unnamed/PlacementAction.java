/*
 * Holds a MeasureDelegate and a placement kind (invoke, which ran the step, is not in this build).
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
