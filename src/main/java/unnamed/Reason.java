/*
 * The FAT editor's operation outcome (StorageOperation.fromReason maps it): ok, a value, an error
 * message, a device code, or Refused with a reason.
 */
package unnamed;

public interface Reason {
}
