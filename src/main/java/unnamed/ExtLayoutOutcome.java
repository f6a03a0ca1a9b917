/*
 * The outcome of planning an ext4 layout (ExtLayoutPlanned, LayoutTooSmall, InvalidParameters).
 */
package unnamed;

public interface ExtLayoutOutcome {
}
