/*
 * Checked exception for an HFS+ file or journal that cannot be used as stored; context names what
 * was being read and detail the problem, e.g. "journal: info block flags 0x5".
 */
package unnamed;

import java.io.IOException;

public final class CorruptFileException extends IOException {
    public final String context;
    public final String detail;

    public CorruptFileException(String context, String detail) {
        super(context + ": " + detail);
        this.context = context;
        this.detail = detail;
    }
}
