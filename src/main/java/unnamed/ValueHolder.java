/*
 * Holds a single lock state value that cannot be reassigned after construction.
 */
package unnamed;

public class ValueHolder {
    public final LockState value;
    public final int kind;

    public ValueHolder(LockState value) {
        this.value = value;
        this.kind = 0;
    }

    /** A holder without a lock state, of the given kind (KeyHolder's base, Defaults' kind 0). */
    public ValueHolder(int kind) {
        this.value = null;
        this.kind = kind;
    }

    public ValueHolder() {
        this(0);
    }

    /** The held key: the lock state here, the wrapped value in subclasses. */
    public Object key() {
        return this.value;
    }

    /** The held value (key()); derived holders compute it. */
    public Object getValue() {
        return key();
    }

    /** Where the held value comes from (its parent data, for a tagged child): key() here. */
    public Object getSource() {
        return key();
    }
}
