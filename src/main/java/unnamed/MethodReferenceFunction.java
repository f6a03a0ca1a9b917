/*
 * A function reference to a Java method (Kotlin's FunctionReferenceImpl): arity, owner class,
 * method name and JVM signature, flags; equal when they name the same method. Subclasses supply
 * invoke through the function interface they implement (IterableIteratorFunction: Transform).
 */
package unnamed;

public abstract class MethodReferenceFunction {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public MethodReferenceFunction(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public int getArity() {
        return this.arity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MethodReferenceFunction)) {
            return false;
        }
        MethodReferenceFunction that = (MethodReferenceFunction) other;
        return this.owner.equals(that.owner) && this.name.equals(that.name) && this.signature.equals(that.signature) && this.flags == that.flags && this.arity == that.arity;
    }

    @Override
    public int hashCode() {
        return (this.owner.hashCode() * 31 + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "function " + this.name + " (Kotlin reflection is not available)";
    }
}
