/*
 * Compose's DrawStyle under its letter name (Fill or a Stroke); DrawScope reads a stroke's width
 * field, and null means Fill.
 */
package unnamed;

public interface p70 {
}
