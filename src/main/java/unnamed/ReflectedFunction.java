/*
 * A function reference to a Java method (owner, name, signature), invoked through a subclass's
 * invoke: MethodReference under the name CurrentTimeMillisFunction extends.
 */
package unnamed;

public abstract class ReflectedFunction extends MethodReference {
    public ReflectedFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
