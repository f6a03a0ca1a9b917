/*
 * An NTFS move or rename that completed.
 */
package unnamed;

public final class MoveDone {
    public static final MoveDone INSTANCE = new MoveDone();

    private MoveDone() {
    }

    @Override
    public String toString() {
        return "MoveDone";
    }
}
