/*
 * The ext4 format was cancelled between writes; the one shared instance.
 */
package unnamed;

public final class ExtCancelled implements BlockResult, WriteCancelled {
    public static final ExtCancelled INSTANCE = new ExtCancelled();

    private ExtCancelled() {
    }

    @Override
    public final String toString() {
        return "ExtCancelled";
    }
}
