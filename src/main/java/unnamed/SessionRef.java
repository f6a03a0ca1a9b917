/*
 * The state of one input connection the IME opened (Compose's RecordingInputConnection as
 * ImeConnection sees it): the value it edits, whether it is still active, and whether the IME
 * asked for extracted text updates under token.
 */
package unnamed;

public final class SessionRef {
    public TextFieldValue value;

    public boolean active = true;

    public boolean extractedRequested;

    public int token;

    public SessionRef(TextFieldValue value) {
        this.value = value;
    }
}
