/*
 * A bound property reference (Kotlin's PropertyReference0Impl, what `receiver::property` compiles
 * to): the receiver, the declaring class, the property name and getter signature, and the flags.
 * Subclasses read the property in get; valueObject is get under the name invoke() uses, and
 * reflect returns the reference itself as its reflection view.
 */
package unnamed;

public abstract class PropertyReference0 implements KCallableType {
    public final Object boundReceiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public PropertyReference0(Object boundReceiver, Class owner, String name, String signature, int flags) {
        this.boundReceiver = boundReceiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract Object get();

    public Object valueObject() {
        return get();
    }

    public KCallableType reflect() {
        return this;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PropertyReference0)) {
            return false;
        }
        PropertyReference0 that = (PropertyReference0) other;
        return this.boundReceiver == that.boundReceiver && this.owner == that.owner
                && this.name.equals(that.name) && this.signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        return (this.owner.hashCode() * 31 + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "property " + this.name;
    }
}
