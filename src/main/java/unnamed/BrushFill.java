/*
 * A brush text is painted with (a shader brush of a text foreground): any Brush.
 */
package unnamed;

public final class BrushFill {
    public final Brush brush;

    public BrushFill(Brush brush) {
        this.brush = brush;
    }
}
