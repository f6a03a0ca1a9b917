/*
 * The block list of a file kept inline in its inode: no blocks.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class EmptyBlockList extends AbstractList implements RandomAccess {
    public static final EmptyBlockList INSTANCE = new EmptyBlockList();

    private EmptyBlockList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
