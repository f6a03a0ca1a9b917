/*
 * The frame of a suspend function's state machine (Kotlin's ContinuationImpl) under the name
 * some files give it: a BaseNode over the completion it resumes when done.
 */
package unnamed;

public abstract class ContinuationImpl extends BaseNode {
    public ContinuationImpl(Continuation completion) {
        super((Continuation2) completion);
    }

    /** The body under the name some frames give it: one member with invokeSuspend. */
    public Object resume(Object result) {
        return super.resumeWithValue(result);
    }

    @Override
    public Object resumeWithValue(Object result) {
        return resume(result);
    }
}
