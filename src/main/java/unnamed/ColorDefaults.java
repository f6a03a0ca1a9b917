/*
 * Provides NamedColor.NAVY as the shared default color constant.
 */
package unnamed;

public abstract class ColorDefaults {
    public static final NamedColor defaultColor = NamedColor.NAVY;
}
