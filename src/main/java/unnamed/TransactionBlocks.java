/*
 * The file data an HFS+ commit writes in place, outside the journal: BlockWrites in order.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TransactionBlocks implements Iterable {
    public final List writes;

    public TransactionBlocks(List writes) {
        this.writes = writes;
    }

    @Override
    public Iterator iterator() {
        return this.writes.iterator();
    }
}
