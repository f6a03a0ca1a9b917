/*
 * Zeroing sectors failed on the device, carrying the CommandError behind it.
 */
package unnamed;

public final class ZeroError implements ZeroOutcome {
    public final CommandError error;

    public ZeroError(CommandError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        // Matches another ZeroError only when their CommandErrors are equal; error must be
        // non-null, as equals and hashCode both call it.
        return this == other || (other instanceof ZeroError && this.error.equals(((ZeroError) other).error));
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // Same text as WriteError prints, so only the type separates a zeroing failure from a
        // write failure.
        return "Failure(error=" + this.error + ")";
    }
}
