/*
 * Compose's InteractionSource: where a component's interactions (press, focus, hover) come from.
 * MutableInteractionSource (MutableInteractionSource) implements it.
 */
package unnamed;

public interface InteractionSource {
}
