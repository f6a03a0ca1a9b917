/*
 * How text is coloured (Compose's TextForegroundStyle): a solid colour, or a brush with an alpha.
 */
package unnamed;

public class Foreground {
    private final long color;
    private final BrushFill brush;
    private final float alpha;

    public Foreground(long color) {
        this(color, null, 1.0f);
    }

    public Foreground(BrushFill brush, float alpha) {
        this(ColorCodec.UNSPECIFIED, brush, alpha);
    }

    protected Foreground(long color, BrushFill brush, float alpha) {
        this.color = color;
        this.brush = brush;
        this.alpha = alpha;
    }

    public long color() {
        return this.color;
    }

    public BrushFill brush() {
        return this.brush;
    }

    public float alpha() {
        return this.alpha;
    }
}
