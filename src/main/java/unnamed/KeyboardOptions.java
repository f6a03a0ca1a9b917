/*
 * A text field's keyboard options (Compose's KeyboardOptions) as its key input holds them: the IME
 * options py0 (single line, capitalization, auto-correct, keyboard type, IME action).
 */
package unnamed;

public final class KeyboardOptions extends py0 {
    public KeyboardOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        super(singleLine, capitalization, autoCorrect, keyboardType, imeAction);
    }
}
