/*
 * What one ext4 format write step answers when it does not succeed: ExtWriteFailed (a device
 * write failed at a stage) or ExtCancelled (the user cancelled). Success is null.
 */
package unnamed;

public interface BlockResult extends FsResult {
}
