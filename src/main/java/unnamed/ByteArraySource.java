/*
 * A chunk source of ChunkedData holding one chunk already in memory: index is the chunk it is,
 * data its bytes.
 */
package unnamed;

public final class ByteArraySource implements Transform {
    public final int index;
    public final byte[] data;

    public ByteArraySource(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    @Override
    public Object invoke(Object chunk) {
        int requested = ((Number) chunk).intValue();
        if (requested != this.index) {
            throw new IndexOutOfBoundsException("chunk " + requested + " of a single-chunk source");
        }
        return this.data;
    }
}
