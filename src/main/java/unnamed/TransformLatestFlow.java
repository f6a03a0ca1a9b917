/*
 * transformLatest over flow (kotlinx ChannelFlowTransformLatest): in a child scope of the
 * collector's coroutine, each upstream value cancels the transform still running for the value
 * before it, waits for it to finish, and launches transform for the new value (UNDISPATCHED). The
 * collection ends once upstream ends and the last transform is done. context, capacity and
 * overflow are the channel parameters fuse sets; with no channel operator between the transform
 * and the collector here, they are kept but the transform emits straight into the collector.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TransformLatestFlow implements Stream {
    public final LatestTransform transform;
    public final Stream flow;
    public final Object context;
    public final int capacity;
    public final OverflowMode overflow;

    public TransformLatestFlow(LatestTransform transform, Stream flow, Object context, int capacity, OverflowMode overflow) {
        this.transform = transform;
        this.flow = flow;
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    /** This flow with other channel parameters. */
    public TransformLatestFlow fuse(Object context, int capacity, OverflowMode overflow) {
        return new TransformLatestFlow(transform, flow, context, capacity, overflow);
    }

    @Override
    public Object collect(final FlowCollector collector, Continuation2 continuation) {
        BinaryOperation body = new BinaryOperation() {
            @Override
            public Object invoke(Object scopeArg, Object bodyContinuation) {
                final g00 scope = (g00) scopeArg;
                FlowCollector latest = new FlowCollector() {
                    private eg2 previous;

                    @Override
                    public Object emit(final Object value, final Continuation2 emitContinuation) {
                        eg2 running = previous;
                        if (running == null) {
                            start(value);
                            return Unit.INSTANCE;
                        }
                        running.cancel(new CancellationException("Child of the scoped flow was cancelled"));
                        Continuation2 afterJoin = new ay() {
                            @Override
                            public CoroutineContext getContext() {
                                return emitContinuation.getContext();
                            }

                            @Override
                            public void resumeWith(Object result) {
                                if (result instanceof WrappedFailure) {
                                    emitContinuation.resumeWith(result);
                                    return;
                                }
                                start(value);
                                emitContinuation.resumeWith(Unit.INSTANCE);
                            }
                        };
                        Object joined = running.join(afterJoin);
                        if (joined == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return joined;
                        }
                        PlatformUtils.throwIfWrapped(joined);
                        start(value);
                        return Unit.INSTANCE;
                    }

                    private void start(final Object value) {
                        previous = Coroutines.launch(scope, null, j00.UNDISPATCHED, new BinaryOperation() {
                            @Override
                            public Object invoke(Object receiver, Object launchContinuation) {
                                return transform.invoke(collector, value, (Continuation2) launchContinuation);
                            }
                        });
                    }
                };
                return flow.collect(latest, (Continuation2) bodyContinuation);
            }
        };
        return Coroutines.coroutineScope(body, continuation);
    }
}
