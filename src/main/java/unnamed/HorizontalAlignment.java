/*
 * The cross-axis (horizontal) alignment of a vertical lazy list's items (Compose's
 * Alignment.Horizontal as the list holds it).
 */
package unnamed;

public interface HorizontalAlignment extends HorizontalAlign {
}
