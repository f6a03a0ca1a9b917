/*
 * List of objects over a growable array, where elements[0, size) hold the contents and any slots
 * past size are spare capacity. Every mutating method calls ensureMutable from the superclass
 * first, then edits the array and bumps modCount. Reads check the index against size, not against
 * the array length. When full, the array grows to max(length*3/2+1, 10), so a length of 0 becomes
 * 10 and a length of 10 becomes 16. A shared frozen empty instance and mutableCopyWithCapacity let
 * callers start from an empty or frozen list and obtain a mutable copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ArrayBackedList extends MutabilityCheckedList implements RandomAccess {
    /**
     * Zero-length array shared by the empty list and by zero-capacity copies.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ArrayBackedList EMPTY_LIST;
    /**
     * Backing store, which may be longer than size; on growth it is replaced by a larger array,
     * not resized in place.
     */
    public Object[] elements;
    public int size;



    public ArrayBackedList(Object[] objArr, int i, boolean z) {
        super(z);
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final ResizableList mutableCopyWithCapacity(int i) {
        // A capacity below size would drop live elements, so it is rejected. A capacity of 0 can
        // only pass when the list is empty, and it reuses EMPTY_ARRAY instead of allocating.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        Object[] objArr = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i);
        // The copy is always created mutable, whatever this list's own flag is.
        return new ArrayBackedList(objArr, this.size, true);
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // An index equal to size is allowed and appends. Out-of-range indexes are reported and
        // leave the list unchanged.
        if (i < 0 || i > this.size) {
            Diagnostics.reportIndexOutOfBounds(Strings.concat("Index:", i, ", Size:", this.size));
            return;
        }
        Object[] objArr = this.elements;
        int i2 = this.size;
        if (i2 < objArr.length) {
            System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
        } else {
            // The array is full, so this builds the larger array in one pass: the prefix before i
            // is copied, then the suffix is copied shifted one slot to the right, which leaves
            // slot i free.
            Object[] objArr2 = new Object[Math.max(objArr.length * 3 / 2 + 1, 10)];
            System.arraycopy(this.elements, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
            this.elements = objArr2;
        }
        this.elements[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object t) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        // Grows only when every slot is used, with the same growth rule as the indexed add.
        if (i == objArr.length) {
            this.elements = Arrays.copyOf(objArr, Math.max(objArr.length * 3 / 2 + 1, 10));
        }
        int i2 = this.size;
        this.size = i2 + 1;
        this.elements[i2] = t;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            Diagnostics.reportIndexOutOfBounds(Strings.concat("Index:", i, ", Size:", this.size));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        if (obj instanceof ArrayBackedList) {
            ArrayBackedList other = (ArrayBackedList) obj;
            for (int i = 0; i < size; i++) {
                // Fast path that reads the other list's array directly and skips its bounds
                // checks.
                if (!this.elements[i].equals(other.elements[i])) {
                    return false;
                }
            }
            return true;
        }
        // Other random-access lists are compared element by element through get. Lists without
        // RandomAccess were already handed to the superclass comparison above.
        for (int i2 = 0; i2 < size; i2++) {
            if (!this.elements[i2].equals(list.get(i2))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // This is the 31-based fold that the List contract defines, so equal lists of other
            // types produce the same hash.
            i = (i * 31) + this.elements[i2].hashCode();
        }
        return i;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object obj = this.elements[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the tail after i moves one slot to
        // the left.
        if (i < i2 - 1) {
            Object[] objArr = this.elements;
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        // set also bumps modCount, even though the size does not change.
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    static {
        // Shared empty instance, built with the mutability flag set to false.
        ArrayBackedList emptyList = new ArrayBackedList(EMPTY_ARRAY, 0, false);
        EMPTY_LIST = emptyList;
    }
}
