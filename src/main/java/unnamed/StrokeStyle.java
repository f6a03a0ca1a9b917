/*
 * Compose's Stroke draw style as FlingStep's border draw passes it: the stroke width in pixels
 * (DrawScope reads the width field to stroke instead of fill).
 */
package unnamed;

public final class StrokeStyle implements p70 {
    public final float width;

    public StrokeStyle(float width) {
        this.width = width;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StrokeStyle && ((StrokeStyle) other).width == this.width;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.width);
    }
}
