/*
 * A draw scope that can draw the content it wraps (Compose's ContentDrawScope): DrawScope, the
 * layout step, implements it.
 */
package unnamed;

public interface ContentCanvas {
    void drawContent();
}
