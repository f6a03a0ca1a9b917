/*
 * FunctionReferenceImpl under the name the channel code uses: a MethodReference.
 */
package unnamed;

public abstract class FunctionReferenceBase extends MethodReference {
    public FunctionReferenceBase(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
