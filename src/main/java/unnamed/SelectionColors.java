/*
 * Value holding the two packed colors used for text selection: handle and background. equals
 * compares them with ColorValues.colorEquals, and toString formats each with
 * ColorValues.toColorString.
 */
package unnamed;

public final class SelectionColors extends TextSelectionColors {

    /** The color for the selection handle. */
    public final long selectionHandleColor;

    /** The color for the selection background. */
    public final long selectionBackgroundColor;

    /** Creates a new SelectionColors. */
    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        super(selectionHandleColor, selectionBackgroundColor);
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionColors)) return false;
        SelectionColors that = (SelectionColors) other;

        if (!ColorValues.colorEquals(selectionHandleColor, that.selectionHandleColor)) return false;
        if (!ColorValues.colorEquals(selectionBackgroundColor, that.selectionBackgroundColor)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int stable = ColorValues.stable;
        // The handle color's long hash times 31, plus the background's hash. This uses the same
        // field order as equals.
        int result = Long.hashCode(selectionHandleColor) * 31;
        return Long.hashCode(selectionBackgroundColor) + result;
    }

    @Override
    public String toString() {
        return "SelectionColors(" +
            "selectionHandleColor=" + ColorValues.toColorString(selectionHandleColor) + ", " +
            "selectionBackgroundColor=" + ColorValues.toColorString(selectionBackgroundColor) +
            ")";
    }
}
