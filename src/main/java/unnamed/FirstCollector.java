/*
 * The collector of UiUtils.firstMatching (kotlinx first(predicate)): for each value it runs the
 * suspending predicate (value, continuation); on the first true it stores the value in result and
 * stops the flow by throwing AbortException with itself as owner.
 */
package unnamed;

public final class FirstCollector implements FlowCollector {
    public final Lambda2 predicate;
    public final Holder result;

    public FirstCollector(Lambda2 predicate, Holder result) {
        this.predicate = predicate;
        this.result = result;
    }

    @Override
    public Object emit(final Object value, final Continuation2 continuation) {
        Continuation2 afterTest = new Continuation2() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object outcome) {
                if (outcome instanceof WrappedFailure) {
                    continuation.resumeWith(outcome);
                    return;
                }
                try {
                    continuation.resumeWith(decide(value, outcome));
                } catch (AbortException e) {
                    continuation.resumeWith(new WrappedFailure(e));
                }
            }
        };
        Object outcome = predicate.invoke(value, afterTest);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return decide(value, outcome);
    }

    private Object decide(Object value, Object matched) {
        if (Boolean.TRUE.equals(matched)) {
            result.value = value;
            throw new AbortException(this);
        }
        return Unit.INSTANCE;
    }
}
