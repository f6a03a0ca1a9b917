/*
 * The draw block of a horizontal divider: fills a line as wide as the draw area and thickness dp
 * high, at its top, with the colour (a packed Color long).
 */
package unnamed;

public final class h50 implements kr0 {
    public final float thickness;
    public final long color;

    public h50(float thickness, long color) {
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public Object invoke(Object arg) {
        ColorSample scope = (ColorSample) arg;
        float height = scope.toPx(this.thickness);
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        long lineSize = ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
        scope.drawRect(this.color, 0L, lineSize, 1.0F, 0);
        return Unit.INSTANCE;
    }
}
