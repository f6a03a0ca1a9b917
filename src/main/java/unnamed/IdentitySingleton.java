/*
 * One shared modifier element that creates an AlignmentPaddingNode and carries no settings, so
 * updating an existing node changes nothing.
 */
package unnamed;

public final class IdentitySingleton extends NodeElement4 {

    public static final IdentitySingleton INSTANCE = new IdentitySingleton();

    private IdentitySingleton() {
    }

    @Override
    public final Node2 createState() {
        return new AlignmentPaddingNode();
    }

    /**
     * Identity equality and hash are enough because only INSTANCE can exist.
     */
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final void f(Node2 node2) {
        // The cast throws ClassCastException for any other node type.
        AlignmentPaddingNode alignmentPaddingNode = (AlignmentPaddingNode) node2;
    }

    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
