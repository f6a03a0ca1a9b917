/*
 * Compose's BorderStroke under its letter name: a border's width (dp) and color (a packed
 * ColorCodec long).
 */
package unnamed;

public class lm {
    public final float width;
    public final long color;

    public lm(float width, long color) {
        this.width = width;
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof lm && ((lm) obj).width == this.width && ((lm) obj).color == this.color;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.width) * 31 + Long.hashCode(this.color);
    }
}
