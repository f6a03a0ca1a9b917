/*
 * CancellableContinuationImpl under the name subclasses that refine getName/getFailure extend.
 */
package unnamed;

public abstract class AbstractContinuation extends CancellableContinuationImpl {
    public AbstractContinuation(int resumeMode, Continuation delegate) {
        super(resumeMode, delegate);
    }
}
