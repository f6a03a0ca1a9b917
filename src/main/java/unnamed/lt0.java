/*
 * The merged class lt0 under its letter name. Instances are markers and keys: A is the
 * ContinuationInterceptor key (the dispatcher of a coroutine context is the element under it;
 * dispatchers answer it from getKey()), X the "not yet computed" value of a lazy, and new
 * lt0(kind) a lambda of the merged class. The statics are Compose's Alignment constants, in their
 * declaration order: h..p the two-axis ones (TopStart .. BottomEnd), q/r/s the vertical ones
 * (Top, CenterVertically, Bottom), t/u/v the horizontal ones (Start, CenterHorizontally, End);
 * V is a selection adjustment marker. Kinds ARRANGE_* are Arrangement objects (bt.c is
 * Arrangement.Center): arrange/arrangeVertically fill the children's positions along the axis.
 */
package unnamed;

public class lt0 implements wz {
    public static final lt0 A = new lt0(0);
    public static final lt0 X = new lt0(1);
    public static final k91 V = new k91();

    public static final BiasAlignment h = Alignments.topStart;
    public static final BiasAlignment i = new BiasAlignment(0f, -1f);
    public static final BiasAlignment j = new BiasAlignment(1f, -1f);
    public static final BiasAlignment k = Alignments.CENTER_START;
    public static final BiasAlignment l = Alignments.center;
    public static final BiasAlignment m = new BiasAlignment(1f, 0f);
    public static final BiasAlignment n = new BiasAlignment(-1f, 1f);
    public static final BiasAlignment o = new BiasAlignment(0f, 1f);
    public static final BiasAlignment p = new BiasAlignment(1f, 1f);
    public static final jj q = Alignments.verticalTopBias;
    public static final jj r = Alignments.centerVertically;
    public static final jj s = new VerticalBias(1f);
    public static final ij t = Alignments.start;
    public static final ij u = Alignments.horizontalCenterBias;
    public static final ij v = new VerticalBias(1f);

    public static final int ARRANGE_START = 100;
    public static final int ARRANGE_END = 101;
    public static final int ARRANGE_CENTER = 102;
    public static final int ARRANGE_SPACE_EVENLY = 103;
    public static final int ARRANGE_SPACE_BETWEEN = 104;
    public static final int ARRANGE_SPACE_AROUND = 105;

    /** Which lambda body (or which marker) this instance is. */
    public final int kind;

    public lt0(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return this == A ? "ContinuationInterceptor" : this == X ? "UNINITIALIZED_VALUE" : "lt0(" + this.kind + ')';
    }

    /** Horizontal arrangement: positions of children of sizes in total, mirrored right to left. */
    public void arrange(Density density, int total, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        arrangeAlong(total, sizes, outPositions);
        if (layoutDirection == LayoutDirection.Rtl) {
            for (int index = 0; index < sizes.length; index++) {
                outPositions[index] = total - outPositions[index] - sizes[index];
            }
        }
    }

    /** Vertical arrangement: positions of children of sizes in total, top to bottom. */
    public void arrangeVertically(int total, Density density, int[] sizes, int[] outPositions) {
        arrangeAlong(total, sizes, outPositions);
    }

    /** No gap of its own: the free room is shared out by the kind. */
    public float getSpacing() {
        return 0f;
    }

    private void arrangeAlong(int total, int[] sizes, int[] out) {
        int n = sizes.length;
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        float free = Math.max(0, total - used);
        float gap = 0f;
        float position;
        switch (this.kind) {
            case ARRANGE_END:
                position = free;
                break;
            case ARRANGE_CENTER:
                position = free / 2f;
                break;
            case ARRANGE_SPACE_EVENLY:
                gap = free / (n + 1);
                position = gap;
                break;
            case ARRANGE_SPACE_BETWEEN:
                gap = n > 1 ? free / (n - 1) : 0f;
                position = 0f;
                break;
            case ARRANGE_SPACE_AROUND:
                gap = n > 0 ? free / n : 0f;
                position = gap / 2f;
                break;
            default:
                position = 0f;
                break;
        }
        for (int index = 0; index < n; index++) {
            out[index] = Math.round(position);
            position += sizes[index] + gap;
        }
    }

    /**
     * OutlinedTextFieldDefaults.colors(focusedContainer, unfocusedContainer, disabledContainer,
     * focusedBorder, unfocusedBorder).
     */
    public static TextFieldColors m(long focusedContainer, long unfocusedContainer, long disabledContainer, long focusedBorder,
            long unfocusedBorder, js0 composer) {
        return new TextFieldColors(focusedContainer, unfocusedContainer, disabledContainer, focusedBorder, unfocusedBorder);
    }
}
