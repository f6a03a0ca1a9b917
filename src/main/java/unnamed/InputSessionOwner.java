/*
 * A legacy text field's input state as its input-session effect reads it: whether it has focus,
 * its edit processor, the value-change and IME-action callbacks, and the session it opened.
 */
package unnamed;

public final class InputSessionOwner {
    public boolean focused;
    public AppStateHelper editBuffer;
    public InputCallback onValueChange;
    public InputCallback onImeAction;
    public StateWriter session;

    public InputSessionOwner() {
    }

    public final boolean isFocused() {
        return this.focused;
    }
}
