/*
 * Computes a block's vertical offset within the available height, keeping the configured margin
 * from both edges. When the block doesn't fit between the margins it is centred instead; otherwise
 * VerticalBias places it and the result is clamped.
 */
package unnamed;

public final class VerticalAlignment implements BlockTransfer
{
    public final VerticalBias alignment;
    public final int margin;
    
    public VerticalAlignment(final VerticalBias alignment, final int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }
    
    @Override
    public final int transfer(final IntBounds bounds, final long packedSize, final int size) {
        // Only the low 32 bits of packedSize are read, as the available height.
        final int available = (int)(packedSize & 0xFFFFFFFFL);
        final int margin = this.margin;
        // Example: available 100, margin 10, size 85; since 85 >= 80 the block is centred at
        // round(7.5) = 8, ignoring the margin.
        if (size >= available - margin * 2) {
            return Math.round((available - size) / 2.0f * 1.0f);
        }
        final int aligned = this.alignment.align(size, available);
        // Example: available 100, margin 10, size 30; any aligned value is clamped into 10..60.
        return IntRanges.coerceIn(aligned, margin, available - margin - size);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof VerticalAlignment) {
                final VerticalAlignment verticalAlignment = (VerticalAlignment)o;
                if (this.alignment.equals(verticalAlignment.alignment) && this.margin == verticalAlignment.margin) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.margin) + Float.hashCode(this.alignment.bias) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Vertical(alignment=");
        sb.append(this.alignment);
        sb.append(", margin=");
        sb.append(this.margin);
        sb.append(")");
        return sb.toString();
    }
}
