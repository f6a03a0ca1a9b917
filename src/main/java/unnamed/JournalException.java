/*
 * Checked exception for an ext journal that cannot be replayed or a volume that no longer reads
 * after a replay; context names the step and detail the problem, e.g. "ext journal replay:
 * transaction 4 names block 9".
 */
package unnamed;

import java.io.IOException;

public final class JournalException extends IOException {
    public final String context;
    public final String detail;

    public JournalException(String context, String detail) {
        super("ext " + context + ": " + detail);
        this.context = context;
        this.detail = detail;
    }
}
