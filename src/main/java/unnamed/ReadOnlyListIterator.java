/*
 * Base of list iterators that cannot change their list: remove (like add and set in subclasses) throws UnsupportedOperationException. The int is the iterator's kind (unused by the base).
 */
package unnamed;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator implements ListIterator {
    public final int kind;

    protected ReadOnlyListIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
