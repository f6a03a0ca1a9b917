/*
 * Compose's BoxScope: align(modifier, alignment) gives a Box child its own alignment, read by the
 * box measure policy (MeasureState.Box) from the child's parent data.
 */
package unnamed;

/**
 * Lets a Box child set its own alignment. align appends a modifier element whose node gives that
 * alignment as the child's parent data. The shared INSTANCE is the only object, since the
 * constructor is private.
 */
public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    private BoxScopeInstance() {
    }

    /**
     * The element is appended after modifier's existing chain, so what modifier already holds
     * stays in place.
     */
    public <T extends ChainableModifier> T align(ChainableModifier modifier, Object alignment) {
        return modifier.then(new AlignElement(alignment));
    }

    /** The child's alignment as parent data. */
    static final class AlignElement extends NodeElement4 {
        final Object alignment;

        AlignElement(Object alignment) {
            this.alignment = alignment;
        }

        @Override
        public Node2 create() {
            return new AlignNode(this.alignment);
        }

        /**
         * This keeps the existing node and only swaps its alignment, so no new node is created.
         */
        @Override
        public void update(Node2 node) {
            ((AlignNode) node).alignment = this.alignment;
        }

        @Override
        public boolean equals(Object other) {
            // Elements with equal alignments compare equal, so Compose can skip update when the
            // alignment has not changed.
            return other instanceof AlignElement && java.util.Objects.equals(((AlignElement) other).alignment, this.alignment);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(this.alignment);
        }
    }

    static final class AlignNode extends Node2 implements ParentDataProvider {
        Object alignment;

        AlignNode(Object alignment) {
            this.alignment = alignment;
        }

        /**
         * The incoming parentData is ignored. Any value set by an earlier node is replaced by this
         * alignment.
         */
        @Override
        public Object resolve(Object parentData) {
            return this.alignment;
        }
    }
}
