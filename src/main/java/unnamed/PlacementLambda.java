/*
 * Placement block that places one measured child at the top-left (0, 0) of its parent (the
 * painter node's, kind 6).
 */
package unnamed;

public final class PlacementLambda implements kr0 {
    public final Object placeable;
    public final int kind;

    public PlacementLambda(Object placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    /** A placement block that places nothing (kind 18: an empty lazy list). */
    public PlacementLambda(int kind) {
        this(null, kind);
    }

    @Override
    public Object invoke(Object scope) {
        if (this.placeable == null) {
            return Unit.INSTANCE;
        }
        ((DrawScope.Placer) scope).placeRelative(this.placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
