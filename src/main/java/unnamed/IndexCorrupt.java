/*
 * A directory index that is not valid: the reason.
 */
package unnamed;

public class IndexCorrupt implements IndexLookup {
    public final String reason;

    public IndexCorrupt(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by reason text alone, and a subclass such as IndexLookupFailure passes the
        // instanceof test.
        return this == other || (other instanceof IndexCorrupt && this.reason.equals(((IndexCorrupt) other).reason));
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        // Prints as "Invalid(message=...)" with the reason text.
        return "Invalid(message=" + this.reason + ")";
    }
}
