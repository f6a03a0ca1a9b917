/*
 * Wraps one SectorCountError as a failed OperationResult, so equality, hashing and the printed
 * form all come from that single error.
 */
package unnamed;

public final class FailedResult implements OperationResult {

    /**
     * The specific reason for failure.
     */
    public final SectorCountError error;

    public FailedResult(SectorCountError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FailedResult)) {
            return false;
        }

        final var other = (FailedResult) o;

        // Equality rests only on the wrapped error, so two failures carrying equal errors compare
        // equal.
        if (!Objects2.areEqual(error, other.error)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash reuses the error's own hash, which keeps it consistent with equals.
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return Formatter2.concatObject("Failed(error=", error, ")");
    }

};
