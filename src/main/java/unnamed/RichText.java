/*
 * The text of a TextFieldValue (Compose's AnnotatedString): the same as AnnotatedText.
 */
package unnamed;

public class RichText extends AnnotatedText {
    /** The text with span styles (AnnotatedString.Range items over it). */
    public RichText(String text, java.util.List spanStyles) {
        super(text, spanStyles, java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    public RichText(String text) {
        super(text);
    }
}
