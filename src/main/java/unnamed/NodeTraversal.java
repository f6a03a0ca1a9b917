/*
 * The node-walk stack helpers under the name the chain walkers use (ByteWriter's popNext).
 */
package unnamed;

public final class NodeTraversal {
    private NodeTraversal() {
    }

    public static <T> T popNext(CommandQueue stack) {
        return ByteWriter.popNext(stack);
    }
}
