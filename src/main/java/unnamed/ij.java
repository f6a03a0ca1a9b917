/*
 * Compose's Alignment.Horizontal under its letter name: where content sits on the horizontal
 * axis (a VerticalBias: -1 start, 0 centre, 1 end).
 */
package unnamed;

public interface ij {
}
