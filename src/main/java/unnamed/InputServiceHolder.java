/*
 * The text input service (Compose's TextInputService) as the input-session effect uses it: the
 * platform input it starts sessions on, and the current session (the registry's current).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InputServiceHolder extends WriterRegistry {
    public final PlatformInput platformInput;
    public final AtomicReference currentSession;

    public InputServiceHolder(PlatformInput platformInput) {
        this.platformInput = platformInput;
        this.currentSession = this.current;
    }
}
