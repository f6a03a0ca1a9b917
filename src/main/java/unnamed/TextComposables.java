/*
 * The Text composable (PainterComposables.text) under the name the format dialog's callbacks use.
 */
package unnamed;

public final class TextComposables {
    /** LocalTextStyle (cn2's), as DriveStatusPanel provides it. */
    public static final ProvidableCompositionLocal STYLE_LOCAL = cn2.LocalTextStyle;

    private TextComposables() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Object composer, int changed, int changed1, int defaults) {
        PainterComposables.text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
