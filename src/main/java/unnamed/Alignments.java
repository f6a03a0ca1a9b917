/*
 * Alignment constants under the names the files read them by: one-axis biases (VerticalBias:
 * -1 start/top, 0 centre, 1 end/bottom) for row and column cross axes, and two-axis ones
 * (BiasAlignment) for boxes.
 */
package unnamed;

public final class Alignments {
    // One axis. The column files pass horizontal alignments and the row files vertical ones under
    // names that do not say which; the value is what matters: start/top -1, centre 0.
    public static final VerticalBias verticalTopBias = new VerticalBias(-1f);
    public static final VerticalBias horizontalStartBias = new VerticalBias(-1f);
    public static final VerticalBias horizontalCenterBias = new VerticalBias(0f);
    public static final VerticalBias centerVertically = new VerticalBias(0f);
    public static final VerticalBias CENTER_VERTICALLY = centerVertically;
    public static final VerticalBias start = new VerticalBias(-1f);

    // Two axes (horizontal bias, vertical bias).
    public static final BiasAlignment topStart = new BiasAlignment(-1f, -1f);
    public static final BiasAlignment TOP_START = topStart;
    public static final BiasAlignment standard = topStart;
    public static final BiasAlignment center = new BiasAlignment(0f, 0f);
    public static final BiasAlignment CENTER = center;
    public static final BiasAlignment CENTER_START = new BiasAlignment(-1f, 0f);

    private Alignments() {
    }

    /** Offset of size within space along one axis for a one- or two-axis alignment object. */
    public static int align1(Object alignment, int size, int space, LayoutDirection direction, boolean horizontal) {
        if (alignment instanceof VerticalBias) {
            float bias = ((VerticalBias) alignment).bias;
            if (horizontal && direction == LayoutDirection.Rtl) {
                bias = -bias;
            }
            return Math.round((space - size) / 2.0f * (1f + bias));
        }
        if (alignment instanceof BiasAlignment) {
            BiasAlignment a = (BiasAlignment) alignment;
            float bias = horizontal ? a.horizontalBias : a.verticalBias;
            if (horizontal && direction == LayoutDirection.Rtl) {
                bias = -bias;
            }
            return Math.round((space - size) / 2.0f * (1f + bias));
        }
        if (alignment != null) {
            try {
                return ((Number) alignment.getClass().getMethod("align", int.class, int.class, LayoutDirection.class)
                        .invoke(alignment, size, space, direction)).intValue();
            } catch (ReflectiveOperationException e) {
                try {
                    return ((Number) alignment.getClass().getMethod("align", int.class, int.class)
                            .invoke(alignment, size, space)).intValue();
                } catch (ReflectiveOperationException e2) {
                    throw new IllegalArgumentException("not an alignment: " + alignment, e2);
                }
            }
        }
        return 0;
    }

    /** Packed int offset of size (packed ints) within space for a two-axis alignment. */
    public static long align2(Object alignment, long size, long space, LayoutDirection direction) {
        if (alignment instanceof BiasAlignment) {
            return ((BiasAlignment) alignment).align(size, space, direction);
        }
        int x = align1(alignment, (int) (size >> 32), (int) (space >> 32), direction, true);
        int y = align1(alignment, (int) size, (int) space, direction, false);
        return ((long) x) << 32 | (y & 0xffffffffL);
    }
}
