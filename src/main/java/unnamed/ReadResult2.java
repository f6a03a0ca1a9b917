/*
 * Result of reading one NTFS file record by number: the parsed record, a text error, a
 * ReadFailure carrying the device error, or the never-written marker.
 */
package unnamed;

public interface ReadResult2 {
}
