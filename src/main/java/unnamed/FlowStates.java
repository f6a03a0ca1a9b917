/*
 * Flow.collectAsState (Compose's SnapshotStateKt): collect(flow, composer) remembers a
 * MutableState holding the flow's current value and, while the call stays in the composition,
 * an effect (keyed on the flow) that collects the flow into it on the composer's effect context.
 * Flows are state flows: Entry / mg2 or ReadOnlyState / j32 (their value is the initial one), or
 * ReplayFlow (null until its first value).
 */
package unnamed;

public final class FlowStates {
    private FlowStates() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T collect(Object flow, js0 composer) {
        Object slot = composer.K();
        if (slot == Composer.Empty) {
            slot = new cw1(currentValue(flow), MutableState.STRUCTURAL);
            composer.f0(slot);
        }
        MutableState state = (MutableState) slot;
        xx1.d(new CollectInto(flow, state, null), composer, flow);
        return (T) state;
    }

    /** The value a state flow has now. */
    public static Object currentValue(Object flow) {
        if (flow instanceof Entry) {
            return ((Entry) flow).getValue();
        }
        if (flow instanceof ReadOnlyState) {
            return ((ReadOnlyState) flow).getValue();
        }
        return null;
    }

    /** Collects flow into the flow's state (flow.collect(collector, continuation)). */
    public static Object collectFlow(Object flow, FlowCollector collector, Continuation2 continuation) {
        if (flow instanceof Entry) {
            return ((Entry) flow).collect(collector, continuation);
        }
        if (flow instanceof ReadOnlyState) {
            return ((ReadOnlyState) flow).collect(collector, continuation);
        }
        if (flow instanceof ReplayFlow) {
            return ((ReplayFlow) flow).collect(collector, continuation);
        }
        if (flow instanceof BaseFlow) {
            return ((BaseFlow) flow).collect(collector, continuation);
        }
        throw new IllegalArgumentException("Not a flow: " + flow);
    }

    /** The effect body: every value of flow goes into state. */
    static final class CollectInto extends SuspendLambda implements or0 {
        private final Object flow;
        private final MutableState state;
        private int label;

        CollectInto(Object flow, MutableState state, Continuation2 completion) {
            super(2, completion);
            this.flow = flow;
            this.state = state;
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            return new CollectInto(this.flow, this.state, (Continuation2) completion);
        }

        @Override
        public Object g(Object scope, Object completion) {
            return ((CollectInto) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            PlatformUtils.throwIfWrapped(result);
            if (this.label == 1) {
                return Unit.INSTANCE;
            }
            this.label = 1;
            MutableState target = this.state;
            Object collected = collectFlow(this.flow, (value, continuation) -> {
                target.setValue(value);
                return Unit.INSTANCE;
            }, this);
            return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
        }
    }
}
