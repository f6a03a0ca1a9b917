/*
 * The text of a TextFieldValue (Compose's AnnotatedString): the same as AnnotatedText.
 */
package unnamed;

public class RichText extends AnnotatedText {
    public RichText(String text) {
        super(text);
    }
}
