/*
 * A directory index read that failed on the device: the CommandError, also called reason.
 */
package unnamed;

public class IndexReadError implements IndexLookup {
    public final CommandError error;
    public final CommandError reason;

    public IndexReadError(CommandError error) {
        this.error = error;
        this.reason = error;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof IndexReadError && this.error.equals(((IndexReadError) other).error));
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
