/*
 * A measured child ready to be placed (Compose's Placeable) under the name measure results are
 * read by in some files: LookupResult (and so DrawScope) extends it.
 */
package unnamed;

public abstract class PlaceableItem extends PlacedItem {
}
