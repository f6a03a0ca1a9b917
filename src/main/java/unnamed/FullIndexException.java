/*
 * A file record has no room for the $FILE_NAME a rename or move needs.
 */
package unnamed;

public final class FullIndexException extends Exception {
    public final String reason;

    public FullIndexException(String reason) {
        super(reason);
        this.reason = reason;
    }
}
