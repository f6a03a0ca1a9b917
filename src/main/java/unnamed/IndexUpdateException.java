/*
 * A folder index rebuild that cannot be saved into the folder's record (the rebuilt $I30 root and
 * its attributes do not fit): the folder is left as it was.
 */
package unnamed;

public final class IndexUpdateException extends RuntimeException {
    public final String reason;

    public IndexUpdateException(String reason) {
        super(reason);
        this.reason = reason;
    }
}
