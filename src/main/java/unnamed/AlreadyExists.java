/*
 * A create refused because the folder already holds an entry of that name (compared the way the
 * file system compares names): message is the file system's text.
 */
package unnamed;

public final class AlreadyExists implements CreateResult {
    public final String message;

    public AlreadyExists(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
