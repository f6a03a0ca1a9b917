/*
 * A SignatureList over the first count slots of an array (ImmutableList.of(...) as built by the
 * signature check's growing array).
 */
package unnamed;

import java.util.Objects;

public final class ArraySignatureList extends SignatureList {
    public static final ArraySignatureList EMPTY = new ArraySignatureList(0, new Object[0]);

    private final int count;
    private final Object[] array;

    public ArraySignatureList(int count, Object[] array) {
        this.count = count;
        this.array = array;
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, this.count);
        return this.array[index];
    }

    @Override
    public int size() {
        return this.count;
    }
}
