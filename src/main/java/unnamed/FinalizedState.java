/*
 * The state of a job that is finishing (kotlinx.coroutines' JobSupport.Finishing): getError is
 * the root cause of its cancellation, or null.
 */
package unnamed;

public final class FinalizedState {
    public final Throwable error;

    public FinalizedState(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return this.error;
    }

    @Override
    public String toString() {
        return "Finishing[rootCause=" + this.error + "]";
    }
}
