/*
 * A measured child as its parent's measure code sees it (Compose's Placeable): the measured width
 * and height in pixels. Geometry.lookup (Measurable.measure) returns it; DrawScope, the measured
 * step of the layout tree, is the one implementation (through PlacedItem).
 */
package unnamed;

public abstract class LookupResult {
    public int width;
    public int height;
}
