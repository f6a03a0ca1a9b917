/*
 * Compose's FocusOwnerImpl as a type name: the owner view's focus owner (yn0 implements it).
 */
package unnamed;

public interface DefaultFocusCoordinator extends FocusCoordinator {
}
