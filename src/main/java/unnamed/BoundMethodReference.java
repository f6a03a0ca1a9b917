/*
 * A bound function reference (Kotlin FunctionReferenceImpl over a receiver) under the name the
 * review helper builds it by; it is DispatchTask's 8-argument form, whose index picks the call
 * (15: the in-app review flow for an Activity).
 */
package unnamed;

public final class BoundMethodReference extends DispatchTask {
    public BoundMethodReference(int arity, Object target, Class type, String name, String signature, int flags, int flags2, int index) {
        super(arity, target, type, name, signature, flags, flags2, index);
    }
}
