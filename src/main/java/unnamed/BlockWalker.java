/*
 * The records of an HFS+ B-tree from one leaf on, following the leaves' forward links (a sequence
 * block: SwitchIterable kind 2 runs it through its Iterable side). A link loop or a non-leaf in
 * the chain is a format error.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Yields the records of HFS+ B-tree leaves lazily, starting at node leaf and following each leaf's
 * forward link. Each call to iterator() starts a new walk from leaf. That walk holds the current
 * node's record list and an index into it, and loads the next node only when that list runs out. A
 * chain longer than tree.totalNodes, or a node whose kind is not leaf, stops the walk with an
 * HfsFormatException.
 */
public final class BlockWalker implements Action2, Iterable {
    public final long leaf;
    public final HfsBTree tree;
    public final Object state;

    public BlockWalker(long leaf, HfsBTree tree, Object state) {
        this.leaf = leaf;
        this.tree = tree;
        this.state = state;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // A link of 0 ends the chain, so a leaf of 0 gives an empty walk.
            private long next = leaf;
            private long visited;
            private List records;
            private int index;

            private boolean fill() {
                // This is a loop rather than a single step, so a leaf with no records is passed
                // over and the next linked leaf is loaded.
                while (records == null || index >= records.size()) {
                    if (next == 0L || next < 0L) {
                        return false;
                    }
                    // This counts nodes loaded, not records. With totalNodes 3, the fourth load
                    // can only revisit a node, so it throws.
                    if (++visited > tree.totalNodes) {
                        throw sneakyThrow(new HfsFormatException(tree.name, "leaf chain loops"));
                    }
                    long number = next;
                    byte[] node = tree.node(number);
                    if (HfsBTree.kindOf(node) != -1) {
                        throw sneakyThrow(new HfsFormatException(tree.name, "node " + number + " in the leaf chain is not a leaf"));
                    }
                    records = tree.records(node, number);
                    index = 0;
                    // The link is read now, so the next fill goes on from this node without
                    // reading it again.
                    next = HfsBTree.nextOf(node);
                }
                return true;
            }

            @Override
            public boolean hasNext() {
                // This can read nodes and throw a format error; it does not only test state.
                return fill();
            }

            @Override
            public Object next() {
                if (!fill()) {
                    throw new NoSuchElementException();
                }
                return records.get(index++);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
