/*
 * A key event as key callbacks receive it (Compose's KeyEvent): the Android event it wraps.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    public KeyEvent getNativeKeyEvent() {
        return this.nativeKeyEvent;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof KeyEventWrapper && ((KeyEventWrapper) obj).nativeKeyEvent.equals(this.nativeKeyEvent);
    }

    @Override
    public int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ')';
    }
}
