/*
 * The Placeable under the name Geometry.lookup (Measurable.measure) returns it by: the same as
 * PlacedItem (DrawScope extends it).
 */
package unnamed;

public abstract class LookupResult extends PlaceableItem {
}
