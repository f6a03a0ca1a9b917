/*
 * A border stroke as the switch thumb reads it: the width (dp) and the brush that paints it.
 * BorderStroke (and so lm) extends it.
 */
package unnamed;

public abstract class StrokeValue {
    public final float width;
    public final BrushValue brush;

    protected StrokeValue(float width, BrushValue brush) {
        this.width = width;
        this.brush = brush;
    }
}
