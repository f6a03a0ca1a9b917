/*
 * A placement scope (Compose's Placeable.PlacementScope) as a type name: PlacementArea, the
 * placement scope class (DrawScope.Placer is one), implements it.
 */
package unnamed;

public interface Position extends PlacementScope {
}
