/*
 * The base of a suspend function's state machine (Kotlin's ContinuationImpl) under its letter
 * name: built over the completion it resumes when done; q(result) is the body (invokeSuspend),
 * run from the current label with the value the frame was resumed with.
 */
package unnamed;

public abstract class cy extends BaseNode implements ay {
    public cy(ay completion) {
        super(completion);
    }

    /** The body: runs from the current label with result and returns the value or the suspension marker. */
    public abstract Object q(Object result);

    public Object invokeSuspend(Object result) {
        return q(result);
    }
}
