/*
 * Base of every compiled suspend frame (Kotlin's BaseContinuationImpl): keeps the completion it
 * resumes when its body finishes. The body is invokeSuspend (q and resumeWithValue are the same
 * member under the names some frames give it). resumeWith runs the body and, unless it suspended,
 * hands the outcome up the chain of frames in a loop rather than by recursion.
 */
package unnamed;

public abstract class BaseContinuation implements Continuation2, ay, SuspendCallback, ContinuationLink {
    public final Continuation2 completion;

    public BaseContinuation(Continuation2 completion) {
        this.completion = completion;
    }

    public Continuation2 getCompletion() {
        return completion;
    }

    /**
     * The body: runs from the current label with result, the value or failure the frame was
     * resumed with, and returns the frame's value or CoroutineSingletons.COROUTINE_SUSPENDED.
     */
    public Object invokeSuspend(Object result) {
        return q(result);
    }

    public Object q(Object result) {
        return resumeWithValue(result);
    }

    public Object resumeWithValue(Object result) {
        return invokeSuspend(result);
    }

    /**
     * Lets go of the intercepted continuation once the body has finished; frames that intercept
     * override it.
     */
    public void releaseParent() {
    }

    @Override
    public void resumeWith(Object result) {
        BaseContinuation current = this;
        Object param = result;
        while (true) {
            Continuation2 completion = current.completion;
            if (completion == null) {
                throw new IllegalStateException("Trying to resume continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable exception) {
                outcome = PlatformUtils.wrapThrowable(exception);
            }
            current.releaseParent();
            if (completion instanceof BaseContinuation) {
                // Unwinds to the calling frame without growing the stack.
                current = (BaseContinuation) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
