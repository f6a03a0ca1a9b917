/*
 * A function reference (Kotlin's FunctionReferenceImpl): the referenced function's arity, bound
 * receiver, declaring class, name and JVM signature. Subclasses such as CurrentTimeMillis
 * implement the call themselves; the references built with a kind (R8 merged them into this class)
 * call the bound receiver here:
 *  1      VolInfo.resolve(J)J: an APFS virtual address through the object map;
 *  4, 5   ForkData.node(J)[B: one B-tree node of the catalog or extents fork;
 *  21     MenuSession.process(KeyEvent): a text field's key handling.
 */
package unnamed;

import android.view.KeyEvent;

public class MethodReference implements Transform<Object, Object>, CallableFunction {
    public static final Object NO_RECEIVER = new Object();

    public final int arity;
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public MethodReference(int arity, Class<?> owner, String name, String signature, int flags) {
        this(arity, NO_RECEIVER, owner, name, signature, flags, 0, -1);
    }

    public MethodReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int unused, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    public Object getBoundReceiver() {
        return this.receiver;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 1:
                return Long.valueOf(((VolInfo) this.receiver).resolve(((Number) arg).longValue()));
            case 4:
            case 5:
                return ((ForkData) this.receiver).node(((Number) arg).longValue());
            case 21:
                return Boolean.valueOf(((MenuSession) this.receiver).process((KeyEvent) arg));
            default:
                throw new UnsupportedOperationException("reference " + this.name + " is not callable with one argument");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MethodReference)) {
            return false;
        }
        MethodReference that = (MethodReference) other;
        return Equality.equal(this.receiver, that.receiver) && Equality.equal(this.owner, that.owner)
                && this.name.equals(that.name) && this.signature.equals(that.signature) && this.flags == that.flags;
    }

    @Override
    public int hashCode() {
        return ((this.owner != null ? this.owner.hashCode() * 31 : 0) + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "function " + this.name;
    }
}
