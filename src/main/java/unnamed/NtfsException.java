/*
 * Checked exception for an NTFS structure that breaks the format's rules (a record, run list,
 * index or boot sector that cannot be right), or a change the writer refuses. The text is kept as
 * message and reason alike.
 */
package unnamed;

public final class NtfsException extends RuntimeException {
    public final String message;
    public final String reason;

    public NtfsException(String message) {
        super(message);
        this.message = message;
        this.reason = message;
    }
}
