/*
 * The IME action an input state goes back to when it is reset: None (no action).
 */
package unnamed;

public final class ImeActionDefaults {
    public static final ImeAction EMPTY = new ImeAction(0);

    private ImeActionDefaults() {
    }
}
