/*
 * The composition locals in effect at a point of the composition under the name the merged
 * helpers declare them by: every Ref (the locals map PersistentCompositionLocalMap, Composer.CompositionContextRef) is one.
 */
package unnamed;

public interface CompositionLocalMap {
}
