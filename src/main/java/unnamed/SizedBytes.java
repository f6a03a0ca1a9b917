/*
 * Pairs a byte array with a long size; nothing here checks one against the other.
 */
package unnamed;

public final class SizedBytes {

    public final long size;

    public final byte[] data;

    public SizedBytes(byte[] data, long size) {
        this.size = size;
        this.data = data;
    }
}
