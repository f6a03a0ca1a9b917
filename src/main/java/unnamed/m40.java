/*
 * The coroutine withContext runs its block in when the dispatcher changes (kotlinx.coroutines'
 * DispatchedCoroutine) under its letter name: SingleResumeContinuation (the decision between the
 * caller's suspension and the block's completion, l = that decision's updater); h resumes it, P
 * is its state (a value, or mu after a failure).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class m40 extends SingleResumeContinuation {
    public static final AtomicIntegerFieldUpdater l = SingleResumeContinuation.DECISION_UPDATER;

    public m40(ay continuation, xz context) {
        super(continuation, context);
    }

    public void h(Object result) {
        resumeWith(result);
    }

    public Object P() {
        return getState();
    }
}
