/*
 * The frame of a suspend function's state machine (Kotlin's ContinuationImpl) under another name:
 * a BaseNode over the completion it resumes when done.
 */
package unnamed;

public abstract class ContinuationFrame extends BaseNode {
    public ContinuationFrame(Continuation2 completion) {
        super(completion);
    }
}
