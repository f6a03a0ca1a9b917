/*
 * Pairs a byte array with a long size; nothing here checks one against the other.
 */
package unnamed;

public final class SizedBytes {

    public final long size;

    public final byte[] data;
    /** The same values under the B+ tree's names: the page's first key (bytes) and its page (offset). */
    public final byte[] bytes;
    public final long offset;

    public SizedBytes(byte[] data, long size) {
        this.size = size;
        this.data = data;
        this.bytes = data;
        this.offset = size;
    }
}
