/*
 * Compose's PlatformTextInputService under its letter name: what a text input session is started
 * and stopped on. a starts input with the value, IME options and the edit-command and IME-action
 * callbacks, g stops it, h reports the focused rectangle, and updateState tells the platform about
 * a value change of the running session.
 */
package unnamed;

public interface a02 {
    /** Starts input for value with the given options; onEditCommand and onImeAction receive the IME's edits and actions. */
    void a(qm2 value, py0 imeOptions, kr0 onEditCommand, kr0 onImeAction);

    /** Stops the running input. */
    void g();

    /** Reports the rectangle of the focused text so the platform can keep it visible. */
    void h(x32 rect);

    /** The running session's value changed from oldValue (null when unknown) to newValue. */
    void updateState(qm2 oldValue, qm2 newValue);
}
