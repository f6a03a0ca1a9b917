/*
 * An immutable list over an array (Guava's RegularImmutableList / asList of an immutable set)
 * under its letter name: the first size slots of the array, in order.
 */
package unnamed;

public final class q33 extends h33 {
    private final Object[] array;
    private final int size;

    public q33(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.size);
        }
        return this.array[index];
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public int b(Object[] dst) {
        System.arraycopy(this.array, 0, dst, 0, this.size);
        return this.size;
    }
}
