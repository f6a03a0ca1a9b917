/*
 * Success case of a ClusterLayoutResult that wraps one ClusterGeometry. equals, hashCode and
 * toString all delegate to that geometry.
 */
package unnamed;

public final class LayoutSuccess implements ClusterLayoutResult {

    public final ClusterGeometry layout;

    public LayoutSuccess(ClusterGeometry layout) {
        this.layout = layout;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LayoutSuccess) {
                // The layout must not be null, because equals and hashCode call it directly.
                if (this.layout.equals(((LayoutSuccess) other).layout)) {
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
