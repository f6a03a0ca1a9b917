/*
 * A cold flow built from a suspend block (kotlinx's flow { ... }): each collect runs the block
 * with the collector as its receiver and the collector's continuation (kind 3, the only kind in
 * the tree: AnimatorDurationScale's settings flow).
 */
package unnamed;

public final class MultiSpec implements Stream {
    public final int kind;
    public final Object block;

    public MultiSpec(int kind, Object block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation2 continuation) {
        return ((BinaryOperation) this.block).invoke(collector, continuation);
    }
}
