/*
 * String resources for the settings and drive screens: stringResource and formattedString read
 * through StringResources, and the string ids of the settings values shown in the rows
 * (background canvas, theme, language).
 */
package unnamed;

public final class StringRes {
    private StringRes() {
    }

    public static String stringResource(int id, Object composer) {
        return StringResources.stringResource(id, composer);
    }

    public static String formattedString(int id, Object[] formatArgs, Object composer) {
        return StringResources.stringResourceWithArgs(id, formatArgs, composer);
    }

    /** The label of a background canvas preset (the "Background" setting). */
    public static int displayModeName(CanvasPreset canvas) {
        return AppUtilsKt.canvasNameRes(canvas);
    }

    /** The label of a theme mode (system, light, dark). */
    public static int themeName(ThemeMode mode) {
        return AppUtilsKt.themeNameRes(mode);
    }

    /** The label of a language choice. */
    public static int languageName(LanguageChoice language) {
        return AppUtilsKt.languageNameRes(language);
    }
}
