/*
 * A platform text input method session under its letter name (Compose's InputMethodSession): the
 * input connections it handed out (weakly held, in d) and whether it was disposed (e), both
 * changed only under the lock c. Disposing closes every live connection (ActionWrapper kind 0).
 */
package unnamed;

public final class h01 {
    public final Object c = new Object();
    public final MutableVector d = new MutableVector(new Object[16]);
    public boolean e;
}
