/*
 * The scope placement blocks place measured children in (Compose's Placeable.PlacementScope):
 * DrawScope.Placer is the one the layout tree hands out. Positions are in the parent's pixels.
 */
package unnamed;

public abstract class PlacementArea implements Position {
    public abstract void place(Object placeable, int x, int y);

    /** Places item at the packed int offset (x in the high 32 bits, y in the low 32 bits). */
    public static void placeAt(PlacementArea area, PlacedItem item, long offset) {
        area.place(item, (int) (offset >> 32), (int) offset);
    }

    /**
     * Places item at the origin with a layer block. The layout steps draw without separate
     * graphics layers, so the layer parameters are not applied here; the item is placed as is.
     */
    public static void placeWithLayer(PlacementArea area, PlacedItem item, Object layerSpec) {
        area.place(item, 0, 0);
    }
}
