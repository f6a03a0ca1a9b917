/*
 * Immutable value for one quadratic path segment: the control point (x1, y1) and the end point
 * (x2, y2), passed to Base with 1, with field-by-field equality, hashing and a readable form.
 */
package unnamed;

public final class PathQuadTo
extends Base {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public PathQuadTo(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * Each field goes through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which
     * agrees with the Float.hashCode values used in hashCode.
     */
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PathQuadTo)) {
            return false;
        }
        PathQuadTo pathQuadTo = (PathQuadTo)object;
        if (Float.compare(this.x1, pathQuadTo.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, pathQuadTo.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, pathQuadTo.x2) != 0) {
            return false;
        }
        return Float.compare(this.y2, pathQuadTo.y2) == 0;
    }

    public final int hashCode() {
        // Folds x1, y1, x2 and y2 in that order, passing 31 at each step; any field added to
        // equals must be added here too.
        return Float.hashCode(this.y2) + Formatter2.hashFloat(this.x2, Formatter2.hashFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        return Formatter2.stringBuilderOf("QuadTo(x1=", this.x1, ", y1=", this.y1, ", x2=")
            .append(this.x2).append(", y2=").append(this.y2).append(")").toString();
    }
}
