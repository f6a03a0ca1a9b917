/*
 * A reference to a named top-level function (Kotlin's FunctionReferenceImpl with owner, name and
 * signature): a MethodReference.
 */
package unnamed;

public abstract class NamedFunctionRef extends MethodReference {
    public NamedFunctionRef(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
