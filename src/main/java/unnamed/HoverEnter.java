/*
 * The pointer entered a component (Compose's HoverInteraction.Enter).
 */
package unnamed;

public final class HoverEnter {
}
