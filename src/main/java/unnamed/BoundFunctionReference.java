/*
 * A function reference bound to a receiver (Kotlin's FunctionReferenceImpl with a bound receiver)
 * as RangeReader2 extends it: MethodReference's fields (arity, receiver, owner, name, signature,
 * flags) from the seven-argument form; the subclass supplies the call.
 */
package unnamed;

public abstract class BoundFunctionReference extends MethodReference {
    protected BoundFunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int flags2) {
        super(arity, receiver, owner, name, signature, flags, flags2, -1);
    }
}
