/*
 * A composition local under the name ScreenLambda gives the theme's typography local
 * (ThemeColors.LocalThemeValues): CompositionLocal implements it.
 */
package unnamed;

public interface ThemeLocal extends LocalKey {
}
