/*
 * Holds a single lock state value that cannot be reassigned after construction.
 */
package unnamed;

public final class ValueHolder {
    public final LockState value;

    public ValueHolder(LockState value) {
        this.value = value;
    }
}
