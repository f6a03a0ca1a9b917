/*
 * A measured entry that places itself in a placement scope (a list item or one of its extras).
 */
package unnamed;

public interface PlacementEntry {
    void placeIn(LayoutPlacer placer);
}
