/*
 * The platform side of text input (Compose's PlatformTextInputService) as a session writer:
 * startInput opens input for a value with IME options, edit-command and IME-action callbacks.
 */
package unnamed;

public abstract class PlatformInput extends ChangeListener {
    protected PlatformInput(int kind, Object captured) {
        super(kind, captured);
    }

    public abstract void startInput(qm2 value, py0 imeOptions, Object onEditCommand, Object onImeAction);
}
