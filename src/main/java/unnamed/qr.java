/*
 * The Material checkbox colours (CheckboxColors) under their letter name: a ColorScheme (the
 * tree's CheckboxColors class) with the same twelve colours.
 */
package unnamed;

public final class qr extends ColorScheme {
    public qr(long checkedCheckmarkColor, long uncheckedCheckmarkColor, long checkedBoxColor, long uncheckedBoxColor,
            long disabledCheckedBoxColor, long disabledUncheckedBoxColor, long disabledIndeterminateBoxColor,
            long checkedBorderColor, long uncheckedBorderColor, long disabledBorderColor,
            long disabledUncheckedBorderColor, long disabledIndeterminateBorderColor) {
        super(checkedCheckmarkColor, uncheckedCheckmarkColor, checkedBoxColor, uncheckedBoxColor, disabledCheckedBoxColor,
                disabledUncheckedBoxColor, disabledIndeterminateBoxColor, checkedBorderColor, uncheckedBorderColor,
                disabledBorderColor, disabledUncheckedBorderColor, disabledIndeterminateBorderColor);
    }
}
