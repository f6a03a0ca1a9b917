/*
 * The iterator { } block of CollectionAdapter's read-only kind (kind 3): it yields, in slot order,
 * the elements of the ReadOnlyStorage the adapter wraps. As SequenceBuilders expects, the block
 * yields through Iterable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IteratorBlock implements BinaryOperation, Iterable {
    private final Object owner;
    private final Object continuation;
    private final int kind;

    public IteratorBlock(Object owner, Object continuation, int kind) {
        this.owner = owner;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object frame) {
        throw new UnsupportedOperationException("IteratorBlock yields through iterator()");
    }

    @Override
    public Iterator iterator() {
        ScatterSet storage = (ScatterSet) ((CollectionAdapter) this.owner).delegate;
        ArrayList items = new ArrayList(storage.size);
        for (int i = 0; i < storage.elements.length; i++) {
            if (((storage.metadata[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                items.add(storage.elements[i]);
            }
        }
        return items.iterator();
    }
}
