/*
 * Coroutine body taking two arguments. create makes a fresh copy bound to the given scope and
 * continuation. invoke builds that copy and runs it once to the end, since the body never
 * suspends.
 */
package unnamed;

/** Suspending lambda that queues one block on the device of its [ScopeBox]. */
public final class BlockLambda extends SuspendLambda implements Action2 {
    public Object scope;
    public final long blockNumber;

    public BlockLambda(long j, Continuation continuation) {
        super(2, continuation);
        this.blockNumber = j;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        BlockLambda blockLambda = new BlockLambda(this.blockNumber, continuation);
        blockLambda.scope = obj;
        return blockLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BlockLambda blockLambda = (BlockLambda) create((Continuation) obj2, (ScopeBox) obj);
        Unit unit = Unit.INSTANCE;
        blockLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in on resumption is rethrown before the device is touched.
        PlatformUtils.throwIfWrapped(obj);
        ScopeBox scopeBox = (ScopeBox) this.scope;
        DeviceHolder deviceHolder = scopeBox.device;
        // Queues one block at blockNumber on the device's own handle.
        deviceHolder.queueBlock(deviceHolder.handle, this.blockNumber, 1);
        return Unit.INSTANCE;
    }
}
