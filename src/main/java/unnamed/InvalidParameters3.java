/*
 * An OperationError carrying a text reason, with equality, hashing and the printed form all
 * derived from that one string.
 */
package unnamed;

public final class InvalidParameters3 implements OperationError {

    /**
     * Description of the parameter validation failure.
     */
    public final String reason;

    public InvalidParameters3(final String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof InvalidParameters3)) {
            return false;
        }

        final var other = (InvalidParameters3) o;

        // The reason must be non-null, since equals and hashCode call into it; two errors with
        // identical text are equal.
        if (!reason.equals(other.reason)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as InvalidParameters(reason=...), without the 3 that is in the class name.
        return Formatter2.concatString("InvalidParameters(reason=", reason, ")");
    }

};
