/*
 * A bound function reference under its letter name (Kotlin's FunctionReferenceImpl, R8-merged
 * with a kind picking the call): kind 6 is a completion handler's invoke(Throwable) (a31), which
 * NumberUtils.invokeOnCancellation hands to a job that takes plain functions.
 */
package unnamed;

public final class s extends MethodReference {
    public s(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags, unused, kind);
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind == 6) {
            ((a31) this.receiver).invoke((Throwable) arg);
            return Unit.INSTANCE;
        }
        return super.invoke(arg);
    }
}
