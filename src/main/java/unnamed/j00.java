/*
 * How a coroutine starts (kotlinx.coroutines' CoroutineStart) under its letter name: DEFAULT
 * dispatches the body, LAZY waits for start(), ATOMIC dispatches it and cannot be cancelled before
 * it runs, UNDISPATCHED runs it in the caller's thread up to its first suspension.
 */
package unnamed;

public enum j00 {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public boolean isLazy() {
        return this == LAZY;
    }
}
