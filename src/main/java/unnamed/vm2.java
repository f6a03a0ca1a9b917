/*
 * Compose's TextInputService under its letter name: a is the platform text input service that
 * sessions start and stop on, b the current session (the very AtomicReference WriterRegistry
 * keeps as current, so both names see one session).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class vm2 extends WriterRegistry {
    public final a02 a;
    public final AtomicReference b = this.current;

    public vm2(a02 platformService) {
        this.a = platformService;
    }
}
