/*
 * Holds the settings of a horizontal flow layout (its measure, arrange, constraint and
 * intrinsic-size steps are not in this build). measureLines walks a list of items, fills lines
 * greedily and adds up the
 * span of those lines. equals, hashCode and toString treat the policy as a value, so two instances
 * with the same settings compare equal.
 */
package unnamed;

import java.util.List;

public final class FlowMeasurePolicy implements MeasurePolicy {
    /**
     * All of the settings feed the value methods.
     */
    public final DrawProvider horizontalArrangement;
    public final NestedScrollConsumer verticalArrangement;
    public final float mainAxisSpacing;
    public final p00 crossAxisAlignment;
    public final float crossAxisArrangementSpacing;
    public final in0 overflow;

    public FlowMeasurePolicy(DrawProvider horizontalArrangement, NestedScrollConsumer verticalArrangement, float mainAxisSpacing, p00 crossAxisAlignment,
                             float crossAxisArrangementSpacing, in0 overflow) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisAlignment = crossAxisAlignment;
        this.crossAxisArrangementSpacing = crossAxisArrangementSpacing;
        this.overflow = overflow;
    }

    /**
     * Fills lines greedily. Each item's length is subtracted from the room left on the line, the
     * largest itemMain in a line becomes its span, and after each item LineBreakState.tryLine
     * decides whether the line or the whole container ends. The method returns the upper 32 bits
     * of the packed result. That result starts as pack(0, 0) and keeps this value for an empty
     * list or when the first tryLine call ends the container.
     */
    public static int measureLines(List items, int mainAxisSize, int mainAxisSpacing, int crossAxisSpacing, in0 overflowPolicy) {
        long result = PackedConstraints.pack(0, 0);
        if (!items.isEmpty()) {
            // Each item may use up to mainAxisSize on the main axis, with no bound on the other
            // axis.
            long constraints = ConstraintFactory.of(0, mainAxisSize, 0, Integer.MAX_VALUE);
            LineBreakState layout = new LineBreakState(
                            overflowPolicy,
                            constraints,
                            mainAxisSpacing,
                            crossAxisSpacing);

            Geometry item = (Geometry) ListUtils.getOrNull(0, items);
            // The first item is measured before the loop; inside the loop each step measures the
            // next item ahead, so tryLine can see what is coming.
            int itemMain = item != null ? item.getDepth(mainAxisSize) : 0;
            int itemLength = item != null ? item.getLength(itemMain) : 0;

            boolean hasAlternateFit = items.size() > 1;
            long layoutConstraints = PackedConstraints.pack(mainAxisSize, Integer.MAX_VALUE);
            PackedConstraints primaryConstraints;
            if (item == null) {
                primaryConstraints = null;
            } else {
                primaryConstraints = new PackedConstraints(PackedConstraints.pack(itemLength, itemMain));
            }
            int plannedIndex = 0;
            LineResult initialPlacement = layout.tryLine(hasAlternateFit, 0, layoutConstraints, primaryConstraints, 0, 0, 0, false, false);

            if (!initialPlacement.endsContainer) {
                int next = items.size();
                int remaining = mainAxisSize;
                int fillCount = 0;
                int currentSpan = 0;
                int currentIndex = 0;
                int lastIndex = 0;
                int plannedEnd = 0;

                while (currentIndex < next) {
                    remaining -= itemLength;
                    int nextCross = currentIndex + 1;
                    currentSpan = Math.max(currentSpan, itemMain);
                    Geometry neighbor = (Geometry) ListUtils.getOrNull(nextCross, items);
                    itemMain = (neighbor != null) ? neighbor.getDepth(mainAxisSize) : 0;
                    // The next item's length includes mainAxisSpacing, because a gap sits before
                    // it if it stays on this line.
                    itemLength = (neighbor != null) ? neighbor.getLength(itemMain) + mainAxisSpacing : 0;
                    boolean needsNext = currentIndex + 2 < items.size();
                    currentIndex = nextCross;
                    int sliceCount = currentIndex - plannedEnd;
                    long sliceConstraints = PackedConstraints.pack(remaining, Integer.MAX_VALUE);
                    PackedConstraints nextReserve;
                    if (neighbor == null) {
                        nextReserve = null;
                    } else {
                        long packedData = PackedConstraints.pack(itemLength, itemMain);
                        nextReserve = new PackedConstraints(packedData);
                    }
                    // sliceCount is the number of items in the current line, counted from
                    // plannedEnd, the index where the line began.
                    LineResult attempt = layout.tryLine(needsNext, sliceCount, sliceConstraints, nextReserve, fillCount, plannedIndex, currentSpan, false, false);
                    if (attempt.endsLine) {
                        // Each finished line adds its span plus crossAxisSpacing. For example,
                        // lines of span 20 and 30 with spacing 8 give 28 and then 66, and the
                        // final subtraction leaves 58 because no gap follows the last line.
                        plannedIndex = currentSpan + crossAxisSpacing + plannedIndex;
                        layout.commit(attempt, neighbor != null, fillCount, plannedIndex, remaining, sliceCount);
                        // The next item starts a fresh line, so the gap that was added to its
                        // length is taken back off.
                        itemLength -= mainAxisSpacing;
                        fillCount++;

                        if (attempt.endsContainer) {
                            lastIndex = currentIndex;
                            break;
                        }
                        // Resets for the new line: full main-axis room, a new start index and no
                        // span yet.
                        remaining = mainAxisSize;
                        plannedEnd = currentIndex;
                        currentSpan = 0;
                    }
                    lastIndex = currentIndex;
                }

                result = PackedConstraints.pack(plannedIndex - crossAxisSpacing, lastIndex);
            } else {
                overflowPolicy.getClass();
            }
        }

        return (int)(result >> 32);
    }

    /**
     * crossAxisAlignment is compared in equals but left out of the hash, which still keeps equal
     * policies hashing alike. The fixed true, -1 and the two Integer.MAX_VALUE entries add the
     * same amount for every instance.
     */
    @Override
    public final int hashCode() {
        int h = (Boolean.hashCode(true) * 31 + horizontalArrangement.hashCode()) * 31;
        h = (h + verticalArrangement.hashCode()) * 31;
        h = Formatter2.combineFloatHash(-1.0F, Formatter2.combineFloatHash(mainAxisSpacing, h, 31), 31);
        h = Strings.combineHash(Integer.MAX_VALUE, Strings.combineHash(Integer.MAX_VALUE, Formatter2.combineFloatHash(crossAxisArrangementSpacing, h, 31), 31), 31);
        return h + overflow.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FlowMeasurePolicy) {
                FlowMeasurePolicy policy = (FlowMeasurePolicy)other;
                // The spacing values are compared with Dp2.equalsValue, and overflow through
                // Objects2.areEqual so that null is accepted.
                if (horizontalArrangement.equals(policy.horizontalArrangement)
                        && verticalArrangement.equals(policy.verticalArrangement)
                        && Dp2.equalsValue(mainAxisSpacing, policy.mainAxisSpacing)
                        && crossAxisAlignment.equals(policy.crossAxisAlignment)
                        && Dp2.equalsValue(crossAxisArrangementSpacing, policy.crossAxisArrangementSpacing)
                        && Objects2.areEqual(overflow, policy.overflow)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        // isHorizontal, maxItemsInMainAxis and maxLines are printed as fixed values, matching the
        // constants mixed into hashCode.
        return "FlowMeasurePolicy(isHorizontal=" + true + ", horizontalArrangement=" + horizontalArrangement + ", verticalArrangement=" + verticalArrangement + ", mainAxisSpacing=" + Dp2.toDpString(mainAxisSpacing) + ", crossAxisAlignment=" + crossAxisAlignment + ", crossAxisArrangementSpacing=" + Dp2.toDpString(crossAxisArrangementSpacing) + ", maxItemsInMainAxis=" + Integer.MAX_VALUE + ", maxLines=" + Integer.MAX_VALUE + ", overflow=" + overflow + ")";
    }
}
