/*
 * Material's CheckboxColors: the checkmark, box fill and border colours of a checkbox for each
 * state (checked, unchecked, disabled, indeterminate), as packed colour longs.
 */
package unnamed;

/**
 * Each field is set once, in the constructor, and never changes.
 */
public class ColorScheme {
    public final long checkedCheckmarkColor;
    public final long uncheckedCheckmarkColor;
    public final long checkedBoxColor;
    public final long uncheckedBoxColor;
    public final long disabledCheckedBoxColor;
    public final long disabledUncheckedBoxColor;
    /**
     * Indeterminate has its own disabled fill, picked ahead of the checked flag when disabled.
     */
    public final long disabledIndeterminateBoxColor;
    public final long checkedBorderColor;
    public final long uncheckedBorderColor;
    public final long disabledBorderColor;
    public final long disabledUncheckedBorderColor;
    /**
     * Like the box fill, a disabled indeterminate border takes priority over the checked flag.
     */
    public final long disabledIndeterminateBorderColor;

    public ColorScheme(long checkedCheckmarkColor, long uncheckedCheckmarkColor, long checkedBoxColor,
            long uncheckedBoxColor, long disabledCheckedBoxColor, long disabledUncheckedBoxColor,
            long disabledIndeterminateBoxColor, long checkedBorderColor, long uncheckedBorderColor,
            long disabledBorderColor, long disabledUncheckedBorderColor, long disabledIndeterminateBorderColor) {
        this.checkedCheckmarkColor = checkedCheckmarkColor;
        this.uncheckedCheckmarkColor = uncheckedCheckmarkColor;
        this.checkedBoxColor = checkedBoxColor;
        this.uncheckedBoxColor = uncheckedBoxColor;
        this.disabledCheckedBoxColor = disabledCheckedBoxColor;
        this.disabledUncheckedBoxColor = disabledUncheckedBoxColor;
        this.disabledIndeterminateBoxColor = disabledIndeterminateBoxColor;
        this.checkedBorderColor = checkedBorderColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.disabledBorderColor = disabledBorderColor;
        this.disabledUncheckedBorderColor = disabledUncheckedBorderColor;
        this.disabledIndeterminateBorderColor = disabledIndeterminateBorderColor;
    }

    /** The checkmark colour: the checked one when checked, else the unchecked one. */
    public long checkmarkColor(boolean checked) {
        return checked ? this.checkedCheckmarkColor : this.uncheckedCheckmarkColor;
    }

    /** The box fill colour for the state (indeterminate counts as checked). */
    public long boxColor(boolean enabled, boolean checked, boolean indeterminate) {
        // Enabled states only have two fills: enabled=true, checked=false, indeterminate=true
        // gives checkedBoxColor.
        if (enabled) {
            return checked || indeterminate ? this.checkedBoxColor : this.uncheckedBoxColor;
        }
        // This test must come before the checked test, because disabled, checked and indeterminate
        // would otherwise pick disabledCheckedBoxColor.
        if (indeterminate) {
            return this.disabledIndeterminateBoxColor;
        }
        return checked ? this.disabledCheckedBoxColor : this.disabledUncheckedBoxColor;
    }

    /** The border colour for the state (indeterminate counts as checked). */
    public long borderColor(boolean enabled, boolean checked, boolean indeterminate) {
        // This mirrors boxColor: enabled and indeterminate gives checkedBorderColor.
        if (enabled) {
            return checked || indeterminate ? this.checkedBorderColor : this.uncheckedBorderColor;
        }
        if (indeterminate) {
            return this.disabledIndeterminateBorderColor;
        }
        // Disabled and checked uses disabledBorderColor; disabled, unchecked and not indeterminate
        // uses disabledUncheckedBorderColor.
        return checked ? this.disabledBorderColor : this.disabledUncheckedBorderColor;
    }
}
