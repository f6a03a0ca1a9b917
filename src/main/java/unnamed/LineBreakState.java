/*
 * The line-break steps of a flow layout (Compose's FlowLayoutBuildingBlocks): tryLine decides,
 * after an item, whether the next item still fits on the line (main axis) and whether another
 * line still fits in the container (cross axis); commit records a finished line on the overflow
 * state. Sizes are PackedConstraints pairs (main, cross).
 */
package unnamed;

public final class LineBreakState {
    public final in0 overflow;
    public final long constraints;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;

    public LineBreakState(in0 overflow, long constraints, int mainAxisSpacing, int crossAxisSpacing) {
        this.overflow = overflow;
        this.constraints = constraints;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
    }

    /**
     * hasNext: an item follows the next one; itemsInLine: items already on the line; leftOver:
     * (main room left, cross room); nextSize: (main, cross) of the next item, null when there is
     * none; lineIndex: finished lines; totalCross: cross size of those lines with their gaps;
     * lineCross: the current line's cross size.
     */
    public LineResult tryLine(boolean hasNext, int itemsInLine, long leftOver, PackedConstraints nextSize, int lineIndex,
                              int totalCross, int lineCross, boolean wrappingRound, boolean ellipsisWrap) {
        if (nextSize == null) {
            return new LineResult(true, true);
        }
        int cross = totalCross + lineCross;
        int maxCross = PackedConstraints.maxHeight(constraints);
        if (PackedConstraints.first(leftOver) - nextSize.getFirst() < 0) {
            cross += crossAxisSpacing;
            if (maxCross != Integer.MAX_VALUE && cross + nextSize.getSecond() > maxCross) {
                return new LineResult(true, true);
            }
            return new LineResult(true, false);
        }
        return new LineResult(false, false);
    }

    /** Records the line that attempt ended: lines so far and the items seen. */
    public void commit(LineResult attempt, boolean hasNext, int lineIndex, int totalCross, int leftOver, int itemsInLine) {
        if (overflow == null || !attempt.endsLine) {
            return;
        }
        overflow.lineCount = lineIndex + 1;
        overflow.itemShown += itemsInLine;
        if (attempt.endsContainer || !hasNext) {
            overflow.itemCount = overflow.itemShown;
        }
    }
}
