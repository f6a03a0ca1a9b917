/*
 * Coroutine body of a two-argument suspend lambda that, given a producer scope, starts two blocks
 * on it. One block is built from store, source and navigator; the other is built from store and
 * target. create copies the captured values into a fresh instance and records the producer scope
 * in scope. invoke builds such an instance and runs invokeSuspend on it, which does the work.
 */
package unnamed;

public final class ReadFlowContinuation extends SuspendLambda implements Action2 {
    public Object scope;

    public final SwitchTask  navigator;
    public final TaskRunner2  target;
    public final DrawScope source;
    public final Store store;
    public ReadFlowContinuation(Store store, DrawScope source, SwitchTask mlScope, TaskRunner2 host, Continuation2 continuation) {
        super(2, continuation);
        this.store = store;
        this.source = source;
        this.navigator = mlScope;
        this.target = host;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        SwitchTask mlScope = this.navigator;
        TaskRunner2 host = this.target;
        final Store store = this.store;
        final DrawScope source = this.source;
        ReadFlowContinuation readFlowContinuation = new ReadFlowContinuation(store, source, mlScope, host, completion);
        readFlowContinuation.scope = value;
        return readFlowContinuation;
    }
    @Override
    public final Object invoke(Object o, Object o2) {
        ProducerScope producerScope = (ProducerScope) o;
        // Each invocation runs on its own fresh copy, so the scope field of the receiving instance
        // is never overwritten.
        return ((ReadFlowContinuation) create((Continuation2) o2, producerScope)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        ProducerScope $this$callbackFlow = (ProducerScope) this.scope;

        SwitchTask mlScope = this.navigator;

        ReadSourceFlow executionBlock = new ReadSourceFlow(store, source, mlScope, null, 6);
        // Both blocks go to ChecksumUtils.startCoroutine on the same producer scope, and only the
        // second call's return value is passed back.
        ChecksumUtils.startCoroutine($this$callbackFlow, null, executionBlock, 3);

        TaskRunner2 host = this.target;
        ReadTargetFlow executionBlock2 = new ReadTargetFlow(store, host, null, 6);
        return ChecksumUtils.startCoroutine($this$callbackFlow, null, executionBlock2, 3);

    }
}
