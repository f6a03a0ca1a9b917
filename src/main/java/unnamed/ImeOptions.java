/*
 * Compose's ImeOptions under its long name (the IME connection's): py0's fields, and DEFAULT
 * (not single-line, no capitalization, autocorrect on, Text keyboard, Default IME action).
 */
package unnamed;

public class ImeOptions extends py0 {
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1);

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        super(singleLine, capitalization, autoCorrect, keyboardType, imeAction);
    }
}
