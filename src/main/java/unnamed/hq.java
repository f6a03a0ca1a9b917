/*
 * A draw scope over a canvas under its letter name (Compose's CanvasDrawScope): the parameters it
 * draws with (density, layout direction, canvas, size) are in drawParams.
 */
package unnamed;

public final class hq {
    public final DrawParams drawParams = new DrawParams();
}
