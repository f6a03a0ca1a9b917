/*
 * A raw USB write that failed, carrying the CommandError behind it.
 */
package unnamed;

public final class WriteError implements WriteOutcome {
    public final CommandError error;

    public WriteError(CommandError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another WriteError whose error is equal; error must be non-null, since
        // equals and hashCode both call its methods.
        return this == other || (other instanceof WriteError && this.error.equals(((WriteError) other).error));
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // Gives the same text as ZeroError, so a log line alone cannot tell them apart.
        return "Failure(error=" + this.error + ")";
    }
}
