/*
 * A shape as UiUtils.kt types it (outline for a size, layout direction and density): a w62/Shape.
 */
package unnamed;

public interface ShapeSpec extends w62 {
}
