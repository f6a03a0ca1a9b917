/*
 * A cross-axis alignment that wraps an Alignment and places a child by asking it for an offset.
 * Equality, hash and text come from the wrapped alignment alone.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends DriveFormatHelper {
    public final Alignment alignment;

    public HorizontalCrossAxisAlignment(VerticalBias alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int computeSize(int crossAxisTotalSize, int childSize, LayoutDirection layoutDirection) {
        // The alignment receives the child size first and the total cross-axis size second, the
        // reverse of this method's parameter order.
        return this.alignment.a(childSize, crossAxisTotalSize, layoutDirection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAxisAlignment) || !Equality.areEqual(this.alignment, ((HorizontalCrossAxisAlignment) obj).alignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ")";
    }
}
