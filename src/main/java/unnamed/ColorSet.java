/*
 * Material's RadioButtonColors: the radio button's dot and ring colour when selected, unselected,
 * and the two disabled variants (packed colour longs).
 */
package unnamed;

/**
 * Four packed colours, one per pair of enabled and selected.
 */
public final class ColorSet {
    public final long selectedColor;
    public final long unselectedColor;
    public final long disabledSelectedColor;
    public final long disabledUnselectedColor;

    public ColorSet(long selectedColor, long unselectedColor, long disabledSelectedColor, long disabledUnselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.disabledSelectedColor = disabledSelectedColor;
        this.disabledUnselectedColor = disabledUnselectedColor;
    }

    /** The colour for the button's state (RadioButtonColors.radioColor, without the animation). */
    public long radioColor(boolean enabled, boolean selected) {
        // The enabled flag decides the pair and selected decides within it: enabled=false,
        // selected=true gives disabledSelectedColor.
        if (enabled) {
            return selected ? this.selectedColor : this.unselectedColor;
        }
        return selected ? this.disabledSelectedColor : this.disabledUnselectedColor;
    }

    /**
     * Two sets are equal when all four colours match, so a set rebuilt with the same colours
     * counts as unchanged.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet o = (ColorSet) obj;
        // The longs are compared by exact bits, so the same colour packed in another colour space
        // is not equal.
        return o.selectedColor == this.selectedColor && o.unselectedColor == this.unselectedColor
                && o.disabledSelectedColor == this.disabledSelectedColor
                && o.disabledUnselectedColor == this.disabledUnselectedColor;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same four fields equals compares, so equal sets hash alike.
        return java.util.Objects.hash(this.selectedColor, this.unselectedColor, this.disabledSelectedColor,
                this.disabledUnselectedColor);
    }
}
