/*
 * The drive card's callbacks under the name ResultUtils' card pieces take: the drive list's DriveListCallbacks
 * (its 11 callbacks) implements this.
 */
package unnamed;

public interface DriveCallbacks {
    /** Asks again for USB permission (the card's "Allow" button). */
    void askAgain();

    /** Opens the drive's root in the Files app. */
    void openInFiles(String rootId);
}
