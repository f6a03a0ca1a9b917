/*
 * A layout step as some files hold it (Compose's NodeCoordinator / ContentDrawScope): the
 * instance is always a DrawScope, which implements this.
 */
package unnamed;

public interface LayoutBox {
}
