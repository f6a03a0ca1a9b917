/*
 * A folder's NTFS index is not valid (VolumeHelper's index open): the reason.
 */
package unnamed;

public final class IndexFailureException extends RecordFormatException {
    public IndexFailureException(String reason) {
        super(reason);
    }
}
