/*
 * Compose's Placeable.PlacementScope under the name the row placement pass uses: the scope a
 * measure result's placement block receives (PlacementArea, through Position). place puts a
 * measured child at (x, y) in its parent.
 */
package unnamed;

public interface PlacementScope {
    static void place(PlacementScope scope, Object placeable, int x, int y) {
        ((PlacementArea) scope).place(placeable, x, y);
    }
}
