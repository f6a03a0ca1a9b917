/*
 * Checked exception for an HFS+ structure whose fields do not add up; context names the structure
 * (volume header, allocation file, node 2) and detail the problem, e.g. "HFS+ allocation file:
 * block 7 is free".
 */
package unnamed;

import java.io.IOException;

public class HfsFormatException extends IOException {
    public final String context;
    public final String detail;

    public HfsFormatException(String context, String detail) {
        super("HFS+ " + context + ": " + detail);
        this.context = context;
        this.detail = detail;
    }
}
