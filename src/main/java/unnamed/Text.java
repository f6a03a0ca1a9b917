/*
 * The Text composable (PainterComposables.text) under the name the screens' callbacks and FinishScreen use.
 */
package unnamed;

public final class Text {
    /**
     * The private constructor leaves only the static entry points.
     */
    private Text() {
    }

    /**
     * Passes every argument unchanged to PainterComposables.text, including the composer, both
     * changed words and the defaults mask, which callers supply as the compose runtime gives them.
     */
    public static void TextComposable(String text, Object modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Object composer, int changed, int changed1, int defaults) {
        PainterComposables.text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * Performs the same forward as TextComposable under a second name, so equal arguments give
     * identical output from either.
     */
    public static void show(String text, Object modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Object composer, int changed, int changed1, int defaults) {
        PainterComposables.text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
