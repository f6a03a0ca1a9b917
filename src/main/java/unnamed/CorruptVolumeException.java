/*
 * Checked exception for an NTFS structure (here the $I30 index) that breaks the format's rules:
 * the text is kept as message and reason. It is a RecordFormatException, so catching that catches
 * it too.
 */
package unnamed;

public final class CorruptVolumeException extends RecordFormatException {
    public final String message;
    public final String reason;

    public CorruptVolumeException(String message) {
        super(message);
        this.message = message;
        this.reason = message;
    }
}
