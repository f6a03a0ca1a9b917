/*
 * Placement block of a measure result: given the placement scope (DrawScope.Placer), places the
 * measured child at (x, y), mirrored for right-to-left layouts (placeRelative). kind records the
 * node that made it (2 = padding).
 */
package unnamed;

public final class PlacementBlock implements kr0 {
    public final Object placeable;
    public final int x;
    public final int y;
    public final int kind;

    public PlacementBlock(Object placeable, int x, int y, int kind) {
        this.placeable = placeable;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((DrawScope.Placer) scope).placeRelative(this.placeable, this.x, this.y);
        return Unit.INSTANCE;
    }
}
