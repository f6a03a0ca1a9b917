/*
 * Composition locals and text styles under the names ConvertUi and NumberUtils read them by:
 * LocalSpeedState is the app colour scheme's local (bo2.f), LocalContext the host's context
 * (o5.b); DefaultTextStyle is the default text style (bo2.d) and HeadlineTextStyle the theme's
 * small headline.
 */
package unnamed;

public final class CompositionLocals {
    public static final ExecutorWrapper LocalSpeedState = bo2.f;
    public static final ExecutorWrapper LocalContext = o5.b;
    public static final wn2 DefaultTextStyle = bo2.d;
    public static final wn2 HeadlineTextStyle = ThemeValues.DEFAULT.headlineSmall;

    private CompositionLocals() {
    }
}
