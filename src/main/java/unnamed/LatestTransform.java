/*
 * mapLatest's per-value body (kotlinx `{ value -> emit(action(value)) }`) as collectLatest builds
 * it: runs the suspending action (value, continuation) and emits its result into the collector.
 * invoke returns Unit, or the suspension marker when action or the emit suspends.
 */
package unnamed;

public final class LatestTransform {
    public final Lambda2 action;

    public LatestTransform(Lambda2 action, Continuation continuation) {
        this.action = action;
    }

    public Object invoke(final FlowCollector collector, Object value, final Continuation2 continuation) {
        Continuation2 afterAction = new ay() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (result instanceof WrappedFailure) {
                    continuation.resumeWith(result);
                    return;
                }
                Object emitted;
                try {
                    emitted = collector.emit(result, continuation);
                } catch (Throwable failure) {
                    continuation.resumeWith(new WrappedFailure(failure));
                    return;
                }
                if (emitted != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    continuation.resumeWith(Unit.INSTANCE);
                }
            }
        };
        Object result = action.invoke(value, afterAction);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        Object emitted = collector.emit(result, continuation);
        return emitted == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted : Unit.INSTANCE;
    }
}
