/*
 * Compose's Alignment.Vertical under its letter name: where content sits on the vertical axis
 * (a VerticalBias: -1 top, 0 centre, 1 bottom).
 */
package unnamed;

public interface jj {
}
