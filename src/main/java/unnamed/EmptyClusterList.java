/*
 * The empty cluster list (a fixed FAT12/16 root directory has no clusters): Kotlin's EmptyList.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class EmptyClusterList extends AbstractList implements RandomAccess {
    public static final EmptyClusterList INSTANCE = new EmptyClusterList();

    private EmptyClusterList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }
}
