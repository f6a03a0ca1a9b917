/*
 * Material's Text composable under the name the screens call it by: text is the String form and
 * annotatedText the AnnotatedString (ComposeText) form, both with Kotlin's default mask, drawn by
 * cn2.b (the Text node over a StaticLayout). The annotated form draws the text's characters in the
 * resolved style; its span styles are not applied.
 */
package unnamed;

public final class TextViews {
    private TextViews() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, long letterSpacing, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, wn2 style, Composer composer,
            int changed, int changed1, int defaults) {
        cn2.b(text, (uf1) modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }

    public static void annotatedText(ComposeText text, Object modifier, long color, long fontSize, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent,
            Object onTextLayout, wn2 style, Composer composer, int changed, int changed1, int defaults) {
        cn2.b(text == null ? "" : text.toString(), (uf1) modifier, color, fontSize, letterSpacing, null, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
