/*
 * Immutable holder that groups an entry pair, a boxed Long offset and raw bytes, kept as given.
 */
package unnamed;

public final class RecordBundle {
    public final ByteArrayPair entry;
    public final Long offset;
    public final byte[] data;

    public RecordBundle(ByteArrayPair entry, Long offset, byte[] data) {
        this.entry = entry;
        this.offset = offset;
        this.data = data;
    }
}
