/*
 * The Text composable (PainterComposables.text) under the name the settings and unlock callbacks use.
 */
package unnamed;

/**
 * draw passes each of its sixteen arguments, in the same order and unchanged, straight to
 * PainterComposables.text and adds nothing of its own; the private constructor means the class is
 * never instantiated and serves only this static call.
 */
public final class TextLabels {
    private TextLabels() {
    }

    public static void draw(String text, Object modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Object composer, int changed, int changed1, int defaults) {
        PainterComposables.text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
