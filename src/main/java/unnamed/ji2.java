/*
 * The base of suspend lambdas (Kotlin's SuspendLambda) under its letter name: q is the body
 * (invokeSuspend) and o(completion, value) makes a copy bound to a completion and an argument
 * (create).
 */
package unnamed;

public abstract class ji2 extends SuspendLambda {
    public ji2(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return q(result);
    }

    /** The body; subclasses override it. */
    @Override
    public abstract Object q(Object result);

    public Continuation2 o(Continuation2 completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object value) {
        return o(completion, value);
    }
}
