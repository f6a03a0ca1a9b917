/*
 * Marks the first element of a view tag that is a four-element list (EdgeToEdgeStyle stops its
 * scan of the decor view's children at the first child tagged that way).
 */
package unnamed;

public interface ViewTagMarker {
}
