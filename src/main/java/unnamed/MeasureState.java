/*
 * Measure policies of the linear and box layouts, under each name the files call them by:
 * column/columnPolicy/columnMeasurePolicy/measurePolicy (children stacked vertically, spaced by
 * the vertical arrangement and aligned across by the horizontal alignment), rowPolicy (the same
 * horizontally) and boxPolicy (children stacked on each other, each aligned in the box). The
 * composer and changed arguments are the composable's; a policy is a plain value, equal
 * policies compare equal so the node keeps its measurement.
 *
 * Arrangements are the app's arrangement objects: a vertical one is asked through
 * arrangeVertically(totalSize, density, sizes, outPositions) (or arrange(density, totalSize, sizes,
 * outPositions)),
 * a horizontal one through arrange(density, totalSize, sizes, layoutDirection, outPositions);
 * getSpacing() (dp) is the gap the layout reserves between children. A child's parent data with
 * a float field `weight` (and boolean `fill`) shares the room left over among weighted children.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static factories and the nested policy classes; the private constructor keeps it from
 * being instantiated.
 */
public final class MeasureState {

    private MeasureState() {
    }

    /**
     * The unchecked cast to T lets each caller assign the Linear to whichever of its many
     * interfaces it declares. The composer and changed arguments are not read, so each call builds
     * a new Linear that compares equal to the last.
     */
    @SuppressWarnings("unchecked")
    public static <T> T columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Object composer, int changed) {
        return (T) new Linear(true, verticalArrangement, horizontalAlignment);
    }

    /**
     * Each alias delegates to columnMeasurePolicy, so the alias names all yield the same vertical
     * Linear.
     */
    public static <T> T column(Object verticalArrangement, Object horizontalAlignment, Object composer, int changed) {
        return columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static <T> T columnPolicy(Object verticalArrangement, Object horizontalAlignment, Object composer, int changed) {
        return columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static <T> T measurePolicy(Object verticalArrangement, Object horizontalAlignment, Object composer, int changed) {
        return columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    /**
     * Builds a Linear with vertical false: the arrangement then works along the width and the
     * alignment places children across the height.
     */
    @SuppressWarnings("unchecked")
    public static <T> T rowPolicy(Object horizontalArrangement, Object verticalAlignment, Object composer, int changed) {
        return (T) new Linear(false, horizontalArrangement, verticalAlignment);
    }

    /**
     * Builds a new Box each call; equal alignment and flag give equal Boxes.
     */
    @SuppressWarnings("unchecked")
    public static <T> T boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return (T) new Box(alignment, propagateMinConstraints);
    }

    /** A row (vertical false) or column (vertical true) policy. */
    public static final class Linear implements Measure, zt, c72, LayoutPolicy, RowMeasurePolicy, ColumnMeasurePolicy, RowPolicy, ColumnPolicy {
        /**
         * True for a column (main axis is height), false for a row (main axis is width).
         */
        public final boolean vertical;
        public final Object arrangement;
        public final Object crossAlignment;

        public Linear(boolean vertical, Object arrangement, Object crossAlignment) {
            this.vertical = vertical;
            this.arrangement = arrangement;
            this.crossAlignment = crossAlignment;
        }

        /**
         * Picks the main-axis bound from packed constraints: for a column with max false this is
         * minHeight, for a row with max true it is maxWidth.
         */
        private int main(long c, boolean max) {
            return this.vertical ? (max ? LayoutNode.Limits.maxHeight(c) : LayoutNode.Limits.minHeight(c))
                    : (max ? LayoutNode.Limits.maxWidth(c) : LayoutNode.Limits.minWidth(c));
        }

        private int cross(long c, boolean max) {
            return this.vertical ? (max ? LayoutNode.Limits.maxWidth(c) : LayoutNode.Limits.minWidth(c))
                    : (max ? LayoutNode.Limits.maxHeight(c) : LayoutNode.Limits.minHeight(c));
        }

        /**
         * Packs main and cross bounds back into constraints, swapping them for a column because
         * Limits.of takes width bounds before height bounds.
         */
        private long limits(int mainMin, int mainMax, int crossMin, int crossMax) {
            return this.vertical ? LayoutNode.Limits.of(crossMin, crossMax, mainMin, mainMax)
                    : LayoutNode.Limits.of(mainMin, mainMax, crossMin, crossMax);
        }

        /**
         * Two passes: unweighted children are measured first against the room left, then weighted
         * children share what remains. The block returned by layout(...) places them later.
         */
        @Override
        public Object measure(TextMeasurer scope, List measurables, long constraints) {
            int n = measurables.size();
            int mainMax = main(constraints, true);
            int mainMin = main(constraints, false);
            int crossMax = cross(constraints, true);
            int crossMin = cross(constraints, false);
            // An INFINITY main maximum means the list may grow without bound, so no room is left
            // over for weights.
            boolean bounded = mainMax != LayoutNode.Limits.INFINITY;
            // Spacing is only read when there are at least two children, since a lone child has no
            // gap.
            int spacing = n > 1 ? spacingPx(this.arrangement, scope) : 0;
            DrawScope[] placeables = new DrawScope[n];
            float[] weights = new float[n];
            boolean[] fills = new boolean[n];
            float totalWeight = 0f;
            // Reserves every gap up front: three children with 8 px spacing start fixed at 16.
            int fixed = spacing * Math.max(0, n - 1);
            int crossSize = 0;
            for (int i = 0; i < n; i++) {
                DrawScope child = (DrawScope) measurables.get(i);
                Object data = child.getParentData();
                weights[i] = weightOf(data);
                fills[i] = fillOf(data);
                // Weighted children are only summed here and are measured in the second pass.
                if (weights[i] > 0f) {
                    totalWeight += weights[i];
                    continue;
                }
                // Each unweighted child may use what the gaps and earlier children left: mainMax
                // 100, fixed 16 plus a 30 px first child leaves 54 for the second.
                int room = bounded ? Math.max(0, mainMax - fixed) : LayoutNode.Limits.INFINITY;
                DrawScope p = child.measure(limits(0, room, 0, crossMax));
                placeables[i] = p;
                fixed += this.vertical ? p.height : p.width;
                crossSize = Math.max(crossSize, this.vertical ? p.width : p.height);
            }
            int weightedSpace = 0;
            if (totalWeight > 0f) {
                // On an unbounded axis remaining is 0, so every weighted child gets a zero share.
                int remaining = bounded ? Math.max(0, mainMax - fixed) : 0;
                int given = 0;
                for (int i = 0; i < n; i++) {
                    if (weights[i] <= 0f) {
                        continue;
                    }
                    // With remaining 90 and weights 1 and 2, the shares are round(30) = 30 and
                    // round(60) = 60.
                    int share = Math.round(remaining * weights[i] / totalWeight);
                    // Stops rounding from overrunning the room: remaining 5 over three equal
                    // weights rounds to 2, 2, 2, but the third is cut to 5 - 4 = 1.
                    share = Math.max(0, Math.min(share, remaining - given));
                    given += share;
                    DrawScope child = (DrawScope) measurables.get(i);
                    // With fill the minimum equals the share, so the child takes exactly that
                    // much; without it the child may be smaller.
                    DrawScope p = child.measure(limits(fills[i] ? share : 0, share, 0, crossMax));
                    placeables[i] = p;
                    weightedSpace += this.vertical ? p.height : p.width;
                    crossSize = Math.max(crossSize, this.vertical ? p.width : p.height);
                }
            }
            int used = fixed + weightedSpace;
            // Any weight on a bounded axis fills the whole maximum; otherwise the used length is
            // clamped between the minimum and maximum.
            int mainSize = totalWeight > 0f && bounded ? mainMax : Math.max(mainMin, Math.min(used, mainMax));
            int crossTotal = Math.max(crossMin, Math.min(crossSize, crossMax));
            int[] sizes = new int[n];
            // Every slot is set by now: a child with weight above 0 makes totalWeight positive, so
            // the second pass measured it.
            for (int i = 0; i < n; i++) {
                sizes[i] = this.vertical ? placeables[i].height : placeables[i].width;
            }
            int[] positions = new int[n];
            // Fills positions with each child's main-axis offset within mainSize.
            arrange(this.arrangement, this.vertical, mainSize, scope, sizes, positions);
            int width = this.vertical ? crossTotal : mainSize;
            int height = this.vertical ? mainSize : crossTotal;
            // Copied into locals so the placement block, which runs after measure returns, sees
            // fixed values.
            LayoutDirection direction = scope.getLayoutDirection();
            Object alignment = this.crossAlignment;
            boolean vertical = this.vertical;
            return scope.layout(width, height, null, new Transform() {
                @Override
                public Object invoke(Object placer) {
                    DrawScope.Placer p = (DrawScope.Placer) placer;
                    for (int i = 0; i < placeables.length; i++) {
                        DrawScope child = placeables[i];
                        if (vertical) {
                            // The child is aligned across the column inside crossTotal, and its
                            // main-axis offset comes from positions.
                            int x = Alignments.align1(alignment, child.width, crossTotal, direction, true);
                            p.place(child, x, positions[i]);
                        } else {
                            int y = Alignments.align1(alignment, child.height, crossTotal, direction, false);
                            p.place(child, positions[i], y);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        /**
         * Compares the flag and both objects by equals, and hashCode hashes the same three values
         * so the two stay consistent.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Linear)) {
                return false;
            }
            Linear o = (Linear) obj;
            return o.vertical == this.vertical && Objects.equals(o.arrangement, this.arrangement)
                    && Objects.equals(o.crossAlignment, this.crossAlignment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.vertical, this.arrangement, this.crossAlignment);
        }
    }

    /** A box: children measured loosely and stacked, each aligned by its parent data or the box's alignment. */
    public static final class Box implements Measure, td1, LayoutPolicy, MeasurePolicy, BoxPolicy {
        public final Object alignment;
        public final boolean propagateMinConstraints;

        public Box(Object alignment, boolean propagateMinConstraints) {
            this.alignment = alignment;
            this.propagateMinConstraints = propagateMinConstraints;
        }

        @Override
        public Object measure(TextMeasurer scope, List measurables, long constraints) {
            // Without propagateMinConstraints children are measured against loosened constraints,
            // so the box's minimum does not force their size.
            long childConstraints = this.propagateMinConstraints ? constraints : LayoutNode.Limits.loose(constraints);
            // The box starts at the minimum size and grows to fit its largest child.
            int width = LayoutNode.Limits.minWidth(constraints);
            int height = LayoutNode.Limits.minHeight(constraints);
            ArrayList<DrawScope> placeables = new ArrayList<>();
            ArrayList<Object> alignments = new ArrayList<>();
            for (Object m : measurables) {
                DrawScope child = (DrawScope) m;
                // A child's own alignment from parent data wins; the box's alignment is only the
                // fallback.
                Object own = alignmentOf(child.getParentData());
                DrawScope p = child.measure(childConstraints);
                placeables.add(p);
                alignments.add(own != null ? own : this.alignment);
                width = Math.max(width, p.width);
                height = Math.max(height, p.height);
            }
            // Clamps the grown size back into the incoming bounds.
            int w = LayoutNode.Limits.constrainWidth(constraints, width);
            int h = LayoutNode.Limits.constrainHeight(constraints, height);
            LayoutDirection direction = scope.getLayoutDirection();
            return scope.layout(w, h, null, new Transform() {
                @Override
                public Object invoke(Object placer) {
                    DrawScope.Placer p = (DrawScope.Placer) placer;
                    // Packs the box size as width high and height low: 100 x 50 gives 100 << 32 |
                    // 50.
                    long space = ((long) w) << 32 | (h & 0xffffffffL);
                    for (int i = 0; i < placeables.size(); i++) {
                        DrawScope child = placeables.get(i);
                        // The packed offset is unpacked on the next line with x in the high half
                        // and y in the low half.
                        long offset = Alignments.align2(alignments.get(i), child.size, space, direction);
                        p.place(child, (int) (offset >> 32), (int) offset);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Box && Objects.equals(((Box) obj).alignment, this.alignment)
                    && ((Box) obj).propagateMinConstraints == this.propagateMinConstraints;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.alignment, this.propagateMinConstraints);
        }
    }

    /** Arrangement.Center: children packed together in the middle of the axis. */
    public static final class Centered {
        /**
         * A single shared instance; it has no state.
         */
        public static final Centered INSTANCE = new Centered();

        /**
         * Left to right uses the top-to-bottom layout. Right to left fills from the last child:
         * total 100, sizes 20 and 30 give position 25, so out[1] = 25 and out[0] = 55.
         */
        public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
            if (layoutDirection != LayoutDirection.Rtl) {
                arrangeVertically(totalSize, density, sizes, outPositions);
                return;
            }
            int used = 0;
            for (int size : sizes) {
                used += size;
            }
            // An oversized group goes negative: total 10 with 15 used gives Math.round(-2.5f) =
            // -2.
            int position = Math.round((totalSize - used) / 2f);
            for (int i = sizes.length - 1; i >= 0; i--) {
                outPositions[i] = position;
                position += sizes[i];
            }
        }

        /**
         * Total 100 with sizes 20 and 30 gives out[0] = 25 and out[1] = 45.
         */
        public void arrangeVertically(int totalSize, Density density, int[] sizes, int[] outPositions) {
            int used = 0;
            for (int size : sizes) {
                used += size;
            }
            int position = Math.round((totalSize - used) / 2f);
            for (int i = 0; i < sizes.length; i++) {
                outPositions[i] = position;
                position += sizes[i];
            }
        }
    }

    // ---- reading the app's arrangement and parent-data objects ----

    private static Object field(Object obj, String name) {
        // Only public fields are found by getField; a null object or a missing or inaccessible
        // field yields null.
        if (obj == null) {
            return null;
        }
        try {
            Field f = obj.getClass().getField(name);
            return f.get(obj);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * A missing or non-numeric weight reads as 0, which marks the child as unweighted.
     */
    static float weightOf(Object data) {
        Object weight = field(data, "weight");
        return weight instanceof Number ? ((Number) weight).floatValue() : 0f;
    }

    /**
     * Fill defaults to true; only a Boolean false field turns it off.
     */
    static boolean fillOf(Object data) {
        Object fill = field(data, "fill");
        return !(fill instanceof Boolean) || (Boolean) fill;
    }

    /**
     * Parent data that is itself a BiasAlignment is used as is; otherwise its public alignment
     * field is read, if any.
     */
    static Object alignmentOf(Object data) {
        return data instanceof BiasAlignment ? data : field(data, "alignment");
    }

    /** The gap between children in pixels: the arrangement's getSpacing() (dp), else 0. */
    static int spacingPx(Object arrangement, Density density) {
        if (arrangement == null) {
            return 0;
        }
        try {
            // The getSpacing() result is taken as dp and rounded to pixels by the density; if the
            // method is missing, the public spacing field is tried instead.
            Object spacing = arrangement.getClass().getMethod("getSpacing").invoke(arrangement);
            return density.roundToPx(((Number) spacing).floatValue());
        } catch (ReflectiveOperationException e) {
            Object spacing = field(arrangement, "spacing");
            return spacing instanceof Number ? density.roundToPx(((Number) spacing).floatValue()) : 0;
        }
    }

    /** Positions of children of sizes along an axis of total size, by the arrangement. */
    static void arrange(Object arrangement, boolean vertical, int total, TextMeasurer scope, int[] sizes, int[] out) {
        // Walks the arrangement's public methods and calls the first whose parameter shape fits
        // the axis; later matches are ignored.
        if (arrangement != null) {
            for (Method m : arrangement.getClass().getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                try {
                    // Vertical form with the total first: (int total, density, int[] sizes, int[]
                    // out), named arrangeVertically or arrange.
                    if (vertical && p.length == 4 && p[0] == int.class && p[2] == int[].class && p[3] == int[].class
                            && p[1].isInstance(scope) && (m.getName().equals("arrangeVertically") || m.getName().equals("arrange"))) {
                        m.invoke(arrangement, total, scope, sizes, out);
                        return;
                    }
                    // Vertical form with the density first: arrange(density, int total, int[]
                    // sizes, int[] out).
                    if (vertical && p.length == 4 && p[1] == int.class && p[2] == int[].class && p[3] == int[].class
                            && p[0].isInstance(scope) && m.getName().equals("arrange")) {
                        m.invoke(arrangement, scope, total, sizes, out);
                        return;
                    }
                    // Horizontal form, which also receives the layout direction; its name is not
                    // checked.
                    if (!vertical && p.length == 5 && p[1] == int.class && p[2] == int[].class && p[3] == LayoutDirection.class
                            && p[4] == int[].class && p[0].isInstance(scope)) {
                        m.invoke(arrangement, scope, total, sizes, scope.getLayoutDirection(), out);
                        return;
                    }
                } catch (ReflectiveOperationException e) {
                    // A failed call is rethrown unchecked with the arrangement named, instead of
                    // moving on to the next method.
                    throw new IllegalStateException("arrangement " + arrangement + " failed", e);
                }
            }
        }
        // No arrangement: packed at the start with the arrangement's spacing.
        int spacing = spacingPx(arrangement, scope);
        int position = 0;
        // Only a row mirrors in right to left: total 100, sizes 20 and 30, spacing 8 give out[0] =
        // 80 and out[1] = 100 - 28 - 30 = 42.
        boolean rtl = !vertical && scope.getLayoutDirection() == LayoutDirection.Rtl;
        for (int i = 0; i < sizes.length; i++) {
            out[i] = rtl ? total - position - sizes[i] : position;
            position += sizes[i] + spacing;
        }
    }
}
