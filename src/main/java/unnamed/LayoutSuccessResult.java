/*
 * Success case that wraps one Fat32Geometry. equals, hashCode and toString all delegate to that
 * geometry.
 */
package unnamed;

public final class LayoutSuccessResult extends Fat32PlanOk implements Failure2 {

    public final Fat32Geometry layout;
    /** layout under the name the per-volume formatter reads. */
    public final Fat32Geometry geometry;

    public LayoutSuccessResult(Fat32Geometry layout) {
        this.layout = layout;
        this.geometry = layout;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LayoutSuccessResult) {
                // The layout must not be null, because equals and hashCode call it directly.
                if (this.layout.equals(((LayoutSuccessResult) other).layout)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.layout.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Renders as Success(layout=...), using the geometry's own toString.
        sb.append("Success(layout=");
        sb.append(this.layout);
        sb.append(')');
        return sb.toString();
    }
}
