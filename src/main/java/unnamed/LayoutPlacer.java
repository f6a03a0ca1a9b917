/*
 * A placement scope that can be told it places directly (without the lookahead or motion
 * adjustments a parent may apply): directPlacement is set around such placements.
 */
package unnamed;

public abstract class LayoutPlacer extends PlacementArea {
    public boolean directPlacement;

    public static void place(LayoutPlacer placer, Object placeable, int x, int y) {
        placer.place(placeable, x, y);
    }
}
