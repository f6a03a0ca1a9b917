/*
 * The brush a border paints with: a solid colour (Compose's SolidColor) or, when the border was
 * given a Brush, that brush.
 */
package unnamed;

public final class BrushValue extends Brush {
    public final long value;
    public final Brush brush;

    public BrushValue(long value) {
        this.value = value;
        this.brush = null;
    }

    private BrushValue(Brush brush) {
        this.value = ColorCodec.Unspecified;
        this.brush = brush;
    }

    /** A solid colour brush for a boxed colour, the brush itself wrapped for a Brush. */
    public static BrushValue of(Object brush) {
        if (brush instanceof BrushValue) {
            return (BrushValue) brush;
        }
        if (brush instanceof Brush) {
            return new BrushValue((Brush) brush);
        }
        return new BrushValue(brush instanceof Bits ? ((Bits) brush).value : ColorCodec.Unspecified);
    }

    @Override
    public void applyTo(float alpha, long size, Paint paint) {
        if (this.brush != null) {
            this.brush.applyTo(alpha, size, paint);
            return;
        }
        paint.setAlpha(1.0f);
        paint.setColor(alpha != 1.0f ? ColorCodec.copyWithAlpha(ColorCodec.alpha(this.value) * alpha, this.value) : this.value);
        if (paint.shader != null) {
            paint.setShader(null);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BrushValue && ((BrushValue) obj).value == this.value
                && java.util.Objects.equals(((BrushValue) obj).brush, this.brush);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value) * 31 + java.util.Objects.hashCode(this.brush);
    }
}
