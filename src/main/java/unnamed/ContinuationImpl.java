/*
 * The frame of a suspend function's state machine (Kotlin's ContinuationImpl) under the name
 * some files give it: a BaseNode over the completion it resumes when done.
 */
package unnamed;

public abstract class ContinuationImpl extends BaseNode {
    public ContinuationImpl(Continuation completion) {
        super((Continuation2) completion);
    }
}
