/*
 * Kind 10: fills a chunk of a new B-tree fork (position in the fork, buffer) from the nodes built
 * for it (node number -> node bytes); nodes not built stay zero.
 */
package unnamed;

import java.util.Map;

public final class ForkDataProvider implements BinaryOperation {
    public final int kind;
    public final ForkData fork;
    public final Map nodes;

    public ForkDataProvider(int kind, ForkData fork, Map nodes) {
        this.kind = kind;
        this.fork = fork;
        this.nodes = nodes;
    }

    @Override
    public Object invoke(Object position, Object target) {
        if (this.kind != 10) {
            throw new IllegalStateException("No fork data of kind " + this.kind);
        }
        long from = ((Number) position).longValue();
        byte[] buffer = (byte[]) target;
        long to = from + buffer.length;
        long nodeSize = this.fork.nodeSize;
        for (Object item : this.nodes.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            long start = ((Number) entry.getKey()).longValue() * nodeSize;
            byte[] node = (byte[]) entry.getValue();
            long end = start + node.length;
            long copyFrom = Math.max(start, from);
            long copyTo = Math.min(end, to);
            if (copyFrom < copyTo) {
                System.arraycopy(node, (int) (copyFrom - start), buffer, (int) (copyFrom - from), (int) (copyTo - copyFrom));
            }
        }
        return Unit.INSTANCE;
    }
}
