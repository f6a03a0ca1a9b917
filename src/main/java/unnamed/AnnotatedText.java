/*
 * Styled text (ComposeText, Compose's AnnotatedString) under the name some files give it.
 */
package unnamed;

import java.util.List;

public class AnnotatedText extends ComposeText {
    public AnnotatedText(String text) {
        super(text);
    }

    public AnnotatedText(String text, List spanStyles, List paragraphStyles, List annotations) {
        super(text, spanStyles, paragraphStyles, annotations);
    }
}
