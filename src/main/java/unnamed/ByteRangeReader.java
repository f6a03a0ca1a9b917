/*
 * Reads length bytes at a byte offset of some stream or device (read(length, offset)).
 */
package unnamed;

public interface ByteRangeReader {
    byte[] read(int length, long offset);
}
