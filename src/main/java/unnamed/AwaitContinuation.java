/*
 * A continuation whose failure comes from its parent job's state when that state carries one.
 */
package unnamed;

public final class AwaitContinuation extends AbstractContinuation {
    public final JobSupport parent;
    public AwaitContinuation(Continuation delegate, JobSupport parent) {
        super(1, delegate);
        this.parent = parent;
    }
    @Override
    public final String getName() {
        return "AwaitContinuation";
    }
    @Override
    public final Throwable getFailure(MutableJob job) {
        // A FinalizedState error takes priority, then an ExceptionalCompletion cause; a finalized
        // state without an error falls through to a new cancellation exception.
        Object state = parent.getState();
        if (state instanceof FinalizedState) {
            Throwable error = ((FinalizedState) state).getError();
            if (error != null) {
                return error;
            }
        }

        if (state instanceof ExceptionalCompletion) {
            return ((ExceptionalCompletion) state).cause;
        }

        return job.newCancellationException();
    }
}
