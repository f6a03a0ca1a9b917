/*
 * A function reference bound to a receiver (Kotlin's FunctionReferenceImpl): arity, the bound
 * target, the declaring class, the name and JVM signature and the reference flags. Subclasses make
 * the call; two references are equal when they refer to the same function of the same target.
 */
package unnamed;

import java.util.Objects;

public abstract class BoundCallable implements CallableRef {
    public final int arity;
    public final Object target;
    public final Class type;
    public final String name;
    public final String signature;
    public final int flags;
    public final int flags2;

    public BoundCallable(int arity, Object target, Class type, String name, String signature, int flags, int flags2) {
        this.arity = arity;
        this.target = target;
        this.type = type;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object getBoundReceiver() {
        return this.target;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getSignature() {
        return this.signature;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoundCallable)) {
            return false;
        }
        BoundCallable that = (BoundCallable) other;
        return this.target == that.target && Objects.equals(this.type, that.type)
                && Objects.equals(this.name, that.name) && Objects.equals(this.signature, that.signature)
                && this.arity == that.arity;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(this.type) * 31 + Objects.hashCode(this.name)) * 31 + Objects.hashCode(this.signature);
    }

    @Override
    public String toString() {
        return "function " + this.name + " (Kotlin reflection is not available)";
    }
}
