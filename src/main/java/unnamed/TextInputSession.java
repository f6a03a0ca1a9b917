/*
 * Compose's TextInputSession: a is the text input service (TextInputService) whose b holds
 * the current session, b the platform service the session was started on. a(old, new) passes a
 * value change to the platform only while this is still the service's current session.
 */
package unnamed;

public final class TextInputSession {
    public final TextInputService a;
    public final a02 b;

    public TextInputSession(TextInputService service, a02 platformService) {
        this.a = service;
        this.b = platformService;
    }

    /** Whether the service still holds this session as its current one. */
    public final boolean isOpen() {
        return this.a.b.get() == this;
    }

    /** updateState: tells the platform the value went from oldValue to newValue, if this session is open. */
    public final boolean a(qm2 oldValue, qm2 newValue) {
        boolean open = isOpen();
        if (open) {
            this.b.updateState(oldValue, newValue);
        }
        return open;
    }
}
