/*
 * A weak reference under its letter name: how an input method session holds the connections it
 * created, so a connection the IME dropped can be collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class iw2 extends WeakReference<Object> {
    public iw2(Object referent) {
        super(referent);
    }
}
