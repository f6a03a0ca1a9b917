/*
 * Compose's TextInputService: a is the platform text input service that
 * sessions start and stop on, b the current session (the very AtomicReference WriterRegistry
 * keeps as current, so both names see one session).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class TextInputService extends WriterRegistry {
    public final a02 a;
    public final AtomicReference b = this.current;

    public TextInputService(a02 platformService) {
        this.a = platformService;
    }
}
