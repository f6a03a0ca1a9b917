/*
 * A continuation (Kotlin's Continuation): what a suspended computation resumes with its result.
 * getContext and getScope are one member under two names, so implementations override either.
 */
package unnamed;

public interface Continuation {
    /**
     * The context this continuation runs in.
     */
    default CoroutineContext getContext() {
        return (CoroutineContext) getScope();
    }

    default StateChain getScope() {
        return getContext();
    }

    /**
     * Resumes the computation with result: a value, or a failure wrapping the exception.
     */
    void resumeWith(Object result);
}
