/*
 * The text an edit command carries (an AnnotatedString without styles): the same as AnnotatedText.
 */
package unnamed;

public class StyledText extends AnnotatedText {
    public StyledText(String text) {
        super(text);
    }
}
