/*
 * Compose's BorderStroke under its letter name: a border's width (dp) and how it is painted: a
 * solid color (a packed ColorCodec long) or a brush object (color is then Unspecified unless the
 * brush is a boxed color).
 */
package unnamed;

import java.util.Objects;

public class lm extends BorderStroke {
    public final float width;
    public final long color;
    public final Object brush;

    public lm(float width, long color) {
        super(width, new BrushValue(color));
        this.width = width;
        this.color = color;
        this.brush = null;
    }

    public lm(float width, Object brush) {
        super(width, BrushValue.of(brush));
        this.width = width;
        this.brush = brush;
        this.color = brush instanceof Bits ? ((Bits) brush).value : ColorCodec.Unspecified;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof lm && ((lm) obj).width == this.width && ((lm) obj).color == this.color
                && Objects.equals(((lm) obj).brush, this.brush);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.width, this.color, this.brush);
    }
}
