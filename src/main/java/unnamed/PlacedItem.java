/*
 * A measured child as its parent's measure code sees it (Compose's Placeable): the measured width
 * and height in pixels. LookupResult (what Geometry.lookup, Measurable.measure, returns) extends
 * it, and DrawScope, the measured step of the layout tree, extends that.
 */
package unnamed;

public abstract class PlacedItem {
    public int width;
    public int height;
}
