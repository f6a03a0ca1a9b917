/*
 * A modifier node that reads composition locals (Compose's CompositionLocalConsumerModifierNode)
 * under the name the hover code casts to.
 */
package unnamed;

public interface CompositionLocalSource {
}
