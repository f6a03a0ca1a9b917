/*
 * The typography's composition local (Material's LocalTypography = ThemeColors.LOCAL, read as a
 * TypographySet / ThemeValues) under the name ForgeSupport reads it by.
 */
package unnamed;

public final class TypographyLocals {
    public static final ExecutorWrapper typography = ThemeColors.LOCAL;

    private TypographyLocals() {
    }
}
