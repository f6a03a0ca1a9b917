/*
 * Checked exception for a malformed APFS structure: context names what was being read (a tree,
 * the space manager, an inode) and detail says what was wrong, e.g. context "free" and detail
 * "block 9 is free" give the message "APFS free: block 9 is free". status is the same text, for
 * callers that report it as a failure status.
 */
package unnamed;

import java.io.IOException;

public class RecordException extends IOException {
    public final String context;
    public final String detail;
    public final String status;

    public RecordException(String context, String detail) {
        super("APFS " + context + ": " + detail);
        this.context = context;
        this.detail = detail;
        this.status = getMessage();
    }
}
