/*
 * The theme's composition locals under the names the header composables read: colors is the app
 * colour scheme's local (bo2.f, a SpeedListState), LOCAL_THEME the typography's (ThemeColors.LOCAL,
 * ThemeValues). taglineStyle is the style of the header's tagline line: the typography's body
 * medium.
 */
package unnamed;

public final class ThemeLocals {
    public static final ExecutorWrapper colors = bo2.f;
    public static final ExecutorWrapper LOCAL_THEME = ThemeColors.LOCAL;
    public static final TextStyle taglineStyle = ThemeValues.DEFAULT.bodyMedium;

    private ThemeLocals() {
    }
}
