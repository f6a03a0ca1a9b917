/*
 * A platform text input session under its letter name: g is the text input service it runs in,
 * whose current session is cleared and input stopped when the session ends.
 */
package unnamed;

public final class x7 {
    public final TextInputService g;

    public x7(TextInputService textInputService) {
        this.g = textInputService;
    }
}
