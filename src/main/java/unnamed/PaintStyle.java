/*
 * How text glyphs are painted (Compose's DrawStyle): filled (FillStyle) or stroked with a width.
 */
package unnamed;

public class PaintStyle {
    public final float strokeWidth;

    public PaintStyle(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
