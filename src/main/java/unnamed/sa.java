/*
 * AnnotatedString under its letter name (g is its text): the same text as H10's RichText /
 * AnnotatedText, which it extends.
 */
package unnamed;

public class sa extends RichText {
    public sa(String text) {
        super(text);
    }

    /** The text with span styles (AnnotatedString.Range items over it). */
    public sa(String text, java.util.List spanStyles) {
        super(text, spanStyles);
    }
}
