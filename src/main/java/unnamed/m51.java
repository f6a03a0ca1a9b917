/*
 * Compose's ContentDrawScope under its letter name: a draw scope that can draw the content it
 * wraps (a() = drawContent). DrawScope implements it.
 */
package unnamed;

public interface m51 {
    void a();
}
