/*
 * Arrangement for both rows and columns that places children one after another with a fixed gap.
 * It shrinks the gap and clamps positions so no child leaves the available space. arrange fills
 * outPositions in place, and arrangeVertically delegates with a left-to-right direction.
 * verticalAlignment takes part in equals, hashCode and toString, but arrange never reads it.
 */
package unnamed;

public class SpacedAlignedArrangement implements HorizontalArrangement, VerticalArrangement {
    public final float spacing;
    /**
     * Holds the same value as spacing and is what getSpacing reports.
     */
    public final float cachedSpacing;
    public final Assertions verticalAlignment;

    public SpacedAlignedArrangement(float spacing, Assertions verticalAlignmentObject) {
        this.spacing = spacing;
        this.verticalAlignment = verticalAlignmentObject;
        this.cachedSpacing = spacing;
    }

    @Override
    public float getSpacing() {
        return cachedSpacing;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SpacedAlignedArrangement) {
            SpacedAlignedArrangement other = (SpacedAlignedArrangement) obj;
            if (Dp2.areEqual(spacing, other.spacing)) {
                return verticalAlignment == other.verticalAlignment;
            }
        }
        return false;
    }

    @Override
    public void arrange(
            Density density,
            int totalSize,
            int[] sizes,
            final LayoutDirection layoutDirection,
            int[] outPositions
    ) {
        // With no children, outPositions is left untouched.
        if (sizes.length == 0) {
            return;
        }

        int reverseInput;
        int freeSpace;
        int lastSpacing = 0;
        // spacing is density-independent; the density turns it into whole pixels.
        int spacingPx = density.roundToPx(spacing);

        boolean isRtl = layoutDirection == LayoutDirection.Rtl;
        reverseInput = isRtl ? 1 : 0;

        if (reverseInput != 0) {
            // Place from the end: each child ends where the previous one's spacing begins.
            int currentOffset = totalSize;

            for (int i = 0, size = sizes.length; i < size; i++) {
                // Right to left, the first child sits at the right edge and each later one to its
                // left. max(0, …) keeps a position from going negative, and the gap shrinks to the
                // room left before it.
                outPositions[i] = Math.max(0, currentOffset - sizes[i]);
                lastSpacing = Math.min(spacingPx, outPositions[i]);
                currentOffset = outPositions[i] - lastSpacing;
            }

            freeSpace = currentOffset + lastSpacing;
        } else {
            int currentOffset = 0;
            for (int i = 0, size = sizes.length; i < size; i++) {
                // Left to right, a child is pulled back so it ends by totalSize, and the next gap
                // shrinks to what remains. Example: totalSize 100, sizes [30, 30] and a 10 px gap
                // give positions 0 and 40.
                outPositions[i] = Math.min(currentOffset, totalSize - sizes[i]);
                lastSpacing = Math.min(spacingPx, totalSize - outPositions[i] - sizes[i]);
                currentOffset = outPositions[i] + sizes[i] + lastSpacing;
            }
            // The last gap is taken off the used span, so freeSpace counts only the room past the
            // last child: 100 − 70 = 30 in the example above.
            freeSpace = totalSize - (currentOffset - lastSpacing);
        }

        // Align the positions in case we've used less space than asked.
        if (freeSpace > 0) {
            float direction = 1f + (layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f);
            int alignOffset = Math.round(direction * (freeSpace / 2f));

            if (reverseInput != 0) {
                alignOffset -= freeSpace;
            }

            // Reposition children.
            if (alignOffset != 0) {
                for (int i = 0, size = outPositions.length; i < size; i++) {
                    outPositions[i] += alignOffset;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = HashingUtils.mixBoolean(Float.hashCode(spacing) * 31, 31, true);
        return verticalAlignment.hashCode() + result;
    }

    @Override
    public void arrangeVertically(int totalSize, TextMeasurer density, int[] sizes, int[] outPositions) {
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public String toString() {
        return "Arrangement#spacedAligned(" + Dp2.toDisplayString(spacing) + ", " + verticalAlignment + ")";
    }
}
