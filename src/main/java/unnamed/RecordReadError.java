/*
 * A record read that failed on the device: ReadFailure (field error) under the name some files
 * use, and the concrete class NtfsSecureFile builds for it.
 */
package unnamed;

public final class RecordReadError extends ReadFailure implements RecordResult {

    public RecordReadError(CommandError error) {
        super(error);
    }
}
