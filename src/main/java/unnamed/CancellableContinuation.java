/*
 * A continuation that can be cancelled with a cause or resumed through tryResume and
 * completeResume.
 */
package unnamed;

public interface CancellableContinuation extends Continuation2 {
    AcknowledgeParams tryResume(Object value, Cancellable onCancellation);

    boolean cancel(Throwable cause);

    void completeResume(Object token);

    /**
     * Makes a reusable continuation ready for its next use (kotlinx's resetStateReusable); false
     * when it cannot be reused, which is the case unless the implementation supports reuse (U).
     */
    default boolean resetReusable() {
        return false;
    }
}
