/*
 * The Placeable under the name the painter node measures with: the same as LookupResult
 * (DrawScope extends it).
 */
package unnamed;

public abstract class PlacedItem extends LookupResult {
}
