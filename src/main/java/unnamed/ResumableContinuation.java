/*
 * CancellableContinuationImpl under the name the pointer-input and delay code use.
 */
package unnamed;

public class ResumableContinuation extends CancellableContinuationImpl {
    public ResumableContinuation(int resumeMode, Continuation2 delegate) {
        super(resumeMode, delegate);
    }
}
