/*
 * A walk over the full slots of a SetStorage in slot order, remembering the last slot returned so
 * that it can be removed (the iterator of Compose's MutableScatterSet.asMutableSet).
 */
package unnamed;

import java.util.NoSuchElementException;

public final class StorageCursor {
    private final SetStorage storage;
    private int next = -1;
    private int current = -1;

    public StorageCursor(SetStorage storage) {
        this.storage = storage;
        this.next = findFrom(0);
    }

    private int findFrom(int start) {
        long[] metadata = this.storage.metadata;
        Object[] elements = this.storage.elements;
        for (int i = start; i < elements.length; i++) {
            if (((metadata[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasNext() {
        return this.next >= 0;
    }

    public Object next() {
        if (this.next < 0) {
            throw new NoSuchElementException();
        }
        this.current = this.next;
        Object element = this.storage.elements[this.current];
        this.next = findFrom(this.current + 1);
        return element;
    }

    /** Removes the element the last next() returned. */
    public void remove() {
        if (this.current < 0) {
            throw new IllegalStateException();
        }
        this.storage.remove(this.storage.elements[this.current]);
        this.current = -1;
    }
}
