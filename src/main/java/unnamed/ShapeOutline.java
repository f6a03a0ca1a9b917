/*
 * The outline of a shape at a size (Compose's Outline): here the outline is its path, so
 * PathWrapper implements it.
 */
package unnamed;

public interface ShapeOutline {
}
