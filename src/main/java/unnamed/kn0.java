/*
 * The flow row's measure policy (FlowMeasurePolicy) under its letter name: children are measured
 * loosely and laid out left to right, horizontalSpacing dp apart; a child that does not fit in
 * what is left of the line starts a new line, verticalSpacing dp below the tallest child of the
 * line before. The row is as wide as its widest line (at least the minimum width) and as tall as
 * its lines. Children sit at the top of their line (p00).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions are decided in measure and read back in the placement block it returns, so per-item
 * data lives in local arrays captured by that block rather than in fields; overflow is the only
 * field measure writes.
 */
public final class kn0 {
    public final df horizontalArrangement;
    public final ff verticalArrangement;
    public final float horizontalSpacing;
    public final p00 crossAxisAlignment;
    public final float verticalSpacing;
    public final in0 overflow;

    public kn0(df horizontalArrangement, ff verticalArrangement, float horizontalSpacing, p00 crossAxisAlignment, float verticalSpacing, in0 overflow) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.horizontalSpacing = horizontalSpacing;
        this.crossAxisAlignment = crossAxisAlignment;
        this.verticalSpacing = verticalSpacing;
        this.overflow = overflow;
    }

    /**
     * Measures every child once, in list order, and places each where it fell while measuring; the
     * result is the layout that scope builds.
     */
    public Object measure(TextMeasurer scope, List measurables, long constraints) {
        int maxWidth = LayoutNode.Limits.maxWidth(constraints);
        int minWidth = LayoutNode.Limits.minWidth(constraints);
        int maxHeight = LayoutNode.Limits.maxHeight(constraints);
        int minHeight = LayoutNode.Limits.minHeight(constraints);
        int gapX = scope.roundToPx(this.horizontalSpacing);
        int gapY = scope.roundToPx(this.verticalSpacing);
        // Children get a loose limit, minimum zero and the row's own maximum on each side, so a
        // child can be narrower than the row but never wider than it.
        long childConstraints = LayoutNode.Limits.of(0, maxWidth, 0, maxHeight);
        int n = measurables.size();
        final DrawScope[] placeables = new DrawScope[n];
        final int[] xs = new int[n];
        final int[] ys = new int[n];
        final int[] lineOf = new int[n];
        final List<int[]> lines = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int lineTop = 0;
        int lineStart = 0;
        int widest = 0;
        for (int i = 0; i < n; i++) {
            DrawScope child = ((DrawScope) measurables.get(i)).measure(childConstraints);
            placeables[i] = child;
            // The first child of a line sits at x 0; any later one goes one gap after the right
            // edge of the child before it.
            int start = i == lineStart ? 0 : lineWidth + gapX;
            // A line breaks only before a child that is not first on its line and would pass
            // maxWidth. A first child wider than the row stays put, and an infinite maxWidth keeps
            // everything on one line. Example: maxWidth 100, gap 8, widths 40, 40, 30 give starts
            // 0, 48 (ends at 88) and 96, and 96 + 30 = 126 > 100, so the third child opens line
            // two at x 0.
            if (i > lineStart && maxWidth != LayoutNode.Limits.INFINITY && start + child.width > maxWidth) {
                // Each closed line is stored as {top, tallest child height}; placement reads that
                // height back.
                lines.add(new int[] {lineTop, lineHeight});
                widest = Math.max(widest, lineWidth);
                lineTop += lineHeight + gapY;
                lineStart = i;
                lineWidth = 0;
                lineHeight = 0;
                start = 0;
            }
            xs[i] = start;
            ys[i] = lineTop;
            // Closed lines are already in lines, so its size is the index of the line still open.
            lineOf[i] = lines.size();
            lineWidth = start + child.width;
            lineHeight = Math.max(lineHeight, child.height);
        }
        // The open line is closed here. With no children no line is added, and the height stays 0.
        if (n > 0) {
            lines.add(new int[] {lineTop, lineHeight});
            widest = Math.max(widest, lineWidth);
        }
        int contentHeight = n > 0 ? lineTop + lineHeight : 0;
        // Content size is clamped into the incoming limits, so a 60 px content under minWidth 80
        // reports 80.
        int width = Math.max(minWidth, Math.min(widest, maxWidth));
        int height = Math.max(minHeight, Math.min(contentHeight, maxHeight));
        // Every child is measured and placed, so the shown count equals the item count.
        this.overflow.itemCount = n;
        this.overflow.itemShown = n;
        this.overflow.lineCount = lines.size();
        final p00 alignment = this.crossAxisAlignment;
        return scope.layout(width, height, null, new Transform() {
            @Override
            public Object invoke(Object placer) {
                DrawScope.Placer p = (DrawScope.Placer) placer;
                for (int i = 0; i < placeables.length; i++) {
                    DrawScope child = placeables[i];
                    // Each child is offset inside its own line by the alignment, given the child's
                    // height and the height of its line.
                    int lineCross = lines.get(lineOf[i])[1];
                    p.place(child, xs[i], ys[i] + alignment.align(child.height, lineCross));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof kn0)) {
            return false;
        }
        kn0 policy = (kn0) other;
        // Equality compares both arrangements, both spacings and the overflow object by identity.
        return Objects2.areEqual(this.horizontalArrangement, policy.horizontalArrangement)
                && Objects2.areEqual(this.verticalArrangement, policy.verticalArrangement)
                && this.horizontalSpacing == policy.horizontalSpacing && this.verticalSpacing == policy.verticalSpacing
                && this.overflow == policy.overflow;
    }

    @Override
    public int hashCode() {
        // The hash mixes only fields that equals also compares, so equal policies hash alike.
        int h = this.horizontalArrangement == null ? 0 : this.horizontalArrangement.hashCode();
        h = h * 31 + (this.verticalArrangement == null ? 0 : this.verticalArrangement.hashCode());
        h = h * 31 + Float.hashCode(this.horizontalSpacing);
        h = h * 31 + Float.hashCode(this.verticalSpacing);
        return h;
    }
}
