/*
 * Compose's KeyEvent under its letter name: the platform KeyEvent a (a value class boxed), as key
 * handlers receive it.
 */
package unnamed;

import android.view.KeyEvent;

public final class w31 {
    public final KeyEvent a;

    public w31(KeyEvent a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof w31 && ((w31) other).a.equals(this.a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.a + ")";
    }
}
