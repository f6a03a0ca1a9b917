/*
 * Text styles the check screen takes without the theme local: Label is Material 3's labelLarge.
 */
package unnamed;

public final class TextStyles {
    public static final TextStyleSpec Label = ThemeValues.DEFAULT.labelLarge;

    private TextStyles() {
    }
}
