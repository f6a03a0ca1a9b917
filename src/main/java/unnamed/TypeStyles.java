/*
 * Text styles the unlock screen's callbacks take without the theme local: caption is the theme's
 * caption style (Material 3 bodySmall).
 */
package unnamed;

public final class TypeStyles {
    public static final TextStyleSpec caption = ThemeValues.DEFAULT.captionStyle;

    private TypeStyles() {
    }
}
