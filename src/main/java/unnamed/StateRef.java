/*
 * A reference to a value: either a property reference (receiver plus getter name, as Kotlin's
 * `state::value` compiles to: the constructor with flags, owner class, receiver, name and
 * signature) whose get reads the property from the receiver, or an atomic cell holding a value
 * that compareAndSet replaces only while it is still the expected object.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

public class StateRef implements ReadableState, Hashable {
    private final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    private final AtomicReference<Object> cell;

    /**
     * Arity and flags are not stored; cell stays null, so set and compareAndSet throw on this
     * form.
     */
    public StateRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.cell = null;
    }

    /**
     * Atomic-cell form: owner, name and signature stay null, and get always reads the cell.
     */
    public StateRef(Object initial) {
        this.receiver = null;
        this.owner = null;
        this.name = null;
        this.signature = null;
        this.cell = new AtomicReference<>(initial);
    }

    public final Object get() {
        if (this.cell != null) {
            return this.cell.get();
        }
        // A `state::value` reference on a State is read directly, without reflection.
        if (this.receiver instanceof State && "value".equals(this.name)) {
            return ((State) this.receiver).getValue();
        }
        // Takes the text before '(' when the signature has one past index 0, so "getCount()I"
        // gives "getCount"; otherwise it capitalises the name, so "count" gives "getCount".
        String getter = this.signature != null && this.signature.indexOf('(') > 0
                ? this.signature.substring(0, this.signature.indexOf('('))
                : "get" + Character.toUpperCase(this.name.charAt(0)) + this.name.substring(1);
        try {
            // getMethod finds only public getters with no parameters; any other getter ends in the
            // IllegalStateException below.
            Method method = this.receiver.getClass().getMethod(getter);
            return method.invoke(this.receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + this.name + " of " + this.receiver, e);
        }
    }

    public final Object getValue() {
        return get();
    }

    public final void set(Object value) {
        if (this.cell == null) {
            throw new UnsupportedOperationException("read-only property reference " + this.name);
        }
        this.cell.set(value);
    }

    public final boolean compareAndSet(Object expect, Object update) {
        if (this.cell == null) {
            throw new UnsupportedOperationException("read-only property reference " + this.name);
        }
        // AtomicReference compares by identity (==), not by equals, so an equal but distinct
        // expect fails.
        return this.cell.compareAndSet(expect, update);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A cell-backed reference equals only itself.
        if (!(other instanceof StateRef) || this.cell != null) {
            return false;
        }
        StateRef ref = (StateRef) other;
        // Property references match on the same receiver object and name; owner and signature are
        // ignored.
        return ref.cell == null && this.receiver == ref.receiver && this.name.equals(ref.name);
    }

    @Override
    public int hashCode() {
        // Keeps the equals contract: identity hash for cells, and receiver identity plus name for
        // property references.
        return this.cell != null ? System.identityHashCode(this) : System.identityHashCode(this.receiver) * 31 + this.name.hashCode();
    }
}
