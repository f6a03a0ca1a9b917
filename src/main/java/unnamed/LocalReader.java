/*
 * currentValueOf(local) for modifier nodes (LocalConsumerNode): the value of local in the
 * composition locals of the node's layout node, or the local's default before it is attached
 * (ByteWriter.readCompositionLocal).
 */
package unnamed;

public final class LocalReader {
    private LocalReader() {
    }

    public static Object currentValueOf(Node2 node, Object local) {
        return ByteWriter.readCompositionLocal(node, local);
    }
}
