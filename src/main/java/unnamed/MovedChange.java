/*
 * A document that moved (or was renamed) to newPath on the same volume.
 */
package unnamed;

public final class MovedChange implements ChangeResult {
    public final String newPath;

    public MovedChange(String newPath) {
        this.newPath = newPath;
    }

    @Override
    public String toString() {
        return "MovedChange(newPath=" + this.newPath + ")";
    }
}
