/*
 * Material's typography local under its letter name: a is LocalTypography, the local whose value
 * (a gr2 / ThemeValues) the screens read their text styles from.
 */
package unnamed;

public final class ir2 {
    public static final ProvidableCompositionLocal a = ThemeColors.LOCAL;

    private ir2() {
    }
}
