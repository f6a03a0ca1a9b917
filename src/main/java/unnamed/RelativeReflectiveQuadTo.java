/*
 * Immutable value with float offsets dx and dy for a relative reflective quadratic segment.
 * Equality, hashing and text are based on those two fields.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends Base
{
    public final float dx;
    public final float dy;
    
    public RelativeReflectiveQuadTo(final float dx, final float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }
    
    public final boolean equals(final Object o) {
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which agrees with
        // Float.hashCode below.
        return this == o || (o instanceof RelativeReflectiveQuadTo && Float.compare(this.dx, ((RelativeReflectiveQuadTo)o).dx) == 0 && Float.compare(this.dy, ((RelativeReflectiveQuadTo)o).dy) == 0);
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        sb.append(this.dy);
        sb.append(")");
        return sb.toString();
    }
}
