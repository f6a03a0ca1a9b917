/*
 * Host node that ties a VariantHolder to itself while attached and resolves the node's RectValue
 * through stateSource. resolveState keeps the last good value and falls back to it when the host
 * is detached or the source gives null. getPackedSize is derived from that value. The node scope
 * is built lazily on first use.
 */
package unnamed;

public final class ModifierNodeHost extends NodeWithChildren implements ArchiveNode, ChannelSource {
    public ExceptionReportingCoroutine pendingJob;
    public VariantHolder node;
    public FocusPolicy measurer;
    public NodeProperties layoutPolicy;
    public StateResolver stateSource;
    public final LazyValue scopeLazy;
    /**
     * Starts at DEFAULT and is replaced by each non-null resolution while the host is attached.
     */
    public RectValue lastState;

    public ModifierNodeHost(VariantHolder node, FocusPolicy measurer, NodeProperties layoutPolicy, StateResolver stateSource) {
        this.node = node;
        this.measurer = measurer;
        this.layoutPolicy = layoutPolicy;
        this.stateSource = stateSource;
        // NodeLambda runs on the first getNodeScope call, and later calls reuse its result.
        scopeLazy = StorageUtilsKt.lazy(new TaskDispatcher(18, this));
        lastState = RectValue.DEFAULT;
    }

    @Override
    public final void onAttach() {
        VariantHolder node = this.node;
        node.second = AttachState.Attached;
        // The holder points back at this host only while attached. onDetach clears it.
        node.first = this;
    }

    @Override
    public final void onDetach() {
        VariantHolder node = this.node;
        node.second = AttachState.Detached;
        node.first = null;
    }

    @Override
    public final long getPackedSize(MeasuredNode node) {
        // Uses the same cached fallback as resolveState, so a detached host reports the last known
        // size.
        return resolveState(node).packedSize();
    }

    @Override
    public final RectValue resolveState(MeasuredNode node) {
        if (!this.isAttached) {
            // node has not been attached yet
            return lastState;
        }
        RectValue state = (RectValue) stateSource.resolve(node);
        // A null resolution keeps the previous value instead of replacing it.
        if (state == null) {
            return lastState;
        }
        lastState = state;
        return state;
    }

    @Override
    public final Object getNodeScope() {
        return scopeLazy.getValue();
    }
}
