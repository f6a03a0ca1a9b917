/*
 * How a document is opened: read, write, truncate and append. The first argument is the mask of
 * the defaulted flags (Kotlin defaults): bit 4 set leaves truncate off, bit 8 set leaves append
 * off; a clear bit turns the flag on ("wt" and "rwt" truncate, "wa" appends).
 */
package unnamed;

public final class OpenMode {
    public final boolean read;
    public final boolean write;
    public final boolean truncate;
    public final boolean append;

    public OpenMode(int defaults, boolean read, boolean write) {
        this.read = read;
        this.write = write;
        this.truncate = (defaults & 4) == 0;
        this.append = (defaults & 8) == 0;
    }
}
