/*
 * What a frame's intercepted continuation becomes once the frame has finished and let go of it
 * (Kotlin's CompletedContinuation): nothing may run or resume through it any more.
 */
package unnamed;

public final class ReleasedContinuation implements Continuation2 {
    public static final ReleasedContinuation INSTANCE = new ReleasedContinuation();

    private ReleasedContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
