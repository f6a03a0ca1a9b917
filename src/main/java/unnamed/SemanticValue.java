/*
 * The outcome of an NTFS read: StringValue carries the value read; the other outcomes carry a
 * format error or a device failure.
 */
package unnamed;

public interface SemanticValue {
}
