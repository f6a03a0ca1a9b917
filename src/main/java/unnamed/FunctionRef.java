/*
 * A function reference to a Java method (owner, name, signature): MethodReference under the name MinIntFunction extends.
 */
package unnamed;

public abstract class FunctionRef extends MethodReference {
    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
