/*
 * A text's geometric transform (Compose's TextGeometricTransform): horizontal scale and skew.
 */
package unnamed;

/**
 * Holds a horizontal scale and skew as an immutable pair; equals matches another TextGeometry only
 * when both floats compare equal with ==, and hashCode combines the two as scaleX's hash times 31
 * plus skewX's hash.
 */
public final class TextGeometry {
    public final float scaleX;
    public final float skewX;

    public TextGeometry(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextGeometry && ((TextGeometry) other).scaleX == this.scaleX
                && ((TextGeometry) other).skewX == this.skewX;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.scaleX) * 31 + Float.hashCode(this.skewX);
    }
}
