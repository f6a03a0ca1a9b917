/*
 * The composition locals in effect at a point of the composition, as a value a layout node takes
 * (Compose's PersistentCompositionLocalMap / CompositionLocalMap): what Composer.currentLocals,
 * currentCompositionLocalMap and currentCompositionContext return. PersistentCompositionLocalMap (the locals map) and
 * Composer.CompositionContextRef are its instances.
 */
package unnamed;

public interface Ref extends CompositionLocalMap, LocalValues {
}
