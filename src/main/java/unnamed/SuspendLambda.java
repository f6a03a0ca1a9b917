/*
 * Base of suspend lambdas (Kotlin's SuspendLambda): a continuation frame whose body is
 * invokeSuspend, with the lambda's arity. create binds a fresh copy of the lambda to a completion
 * (and an argument); subclasses that can be started that way override it. Resuming and releasing
 * the frame come from BaseNode.
 */
package unnamed;

public abstract class SuspendLambda extends BaseNode implements Continuation2 {
    private final int arity;

    public SuspendLambda(int arity, Continuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambda(int arity, Continuation completion) {
        this(arity, (Continuation2) completion);
    }

    public SuspendLambda(int arity) {
        this(arity, (Continuation2) null);
    }

    public int getArity() {
        return arity;
    }

    /**
     * A copy of this lambda bound to completion.
     */
    public Continuation create(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation2 create(Continuation2 completion) {
        return (Continuation2) create((Continuation) completion);
    }

    /**
     * A copy of this lambda bound to completion, with value as its argument.
     */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public Continuation2 create(Continuation2 completion, Object value) {
        return (Continuation2) create((Continuation) completion, value);
    }

    /**
     * The lambda's body: runs from the current label with result, the value the frame was resumed
     * with, and returns the lambda's value or the suspension marker.
     */
    public abstract Object invokeSuspend(Object result);

    @Override
    public String toString() {
        return "SuspendLambda(arity=" + arity + ") " + getClass().getName();
    }
}
