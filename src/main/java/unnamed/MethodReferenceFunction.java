/*
 * A function reference to a Java method (owner, name, signature): MethodReference under the name
 * IterableIteratorFunction extends.
 */
package unnamed;

public abstract class MethodReferenceFunction extends MethodReference {
    public MethodReferenceFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
