/*
 * A continuation frame that carries a context of its own over a Kotlin continuation (kotlinx's
 * StackFrameContinuation): what a block run under a new context (UiUtils.invokeWithReceiver)
 * receives. getContext is the given context; resumeWith hands the result, as Kotlin carries it, to
 * the Kotlin continuation it wraps.
 */
package unnamed;

public final class FrameContinuation implements ay {
    public final kotlin.coroutines.Continuation<Object> completion;
    public final CoroutineContext context;

    @SuppressWarnings("unchecked")
    public FrameContinuation(kotlin.coroutines.Continuation<?> completion, CoroutineContext context) {
        this.completion = (kotlin.coroutines.Continuation<Object>) completion;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(ContinuationBridge.toKotlinResult(result));
    }
}
