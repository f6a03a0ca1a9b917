/*
 * Something that reads a value at a byte offset (the target of DispatchTask kind 1's function
 * reference).
 */
package unnamed;

public interface OffsetReader {
    Object readValue(long offset);
}
