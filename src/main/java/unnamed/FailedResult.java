/*
 * Wraps one SectorCountError as a failed OperationResult, so equality, hashing and the printed
 * form all come from that single error.
 */
package unnamed;

public class FailedResult implements OperationResult, VolumeResult, Outcome {

    /**
     * The specific reason for failure.
     */
    public final SectorCountError error;

    /** The reason of a failed volume operation (null for a device failure, whose reason is error). */
    public final String message;

    public FailedResult(SectorCountError error) {
        this.error = error;
        this.message = null;
    }

    /** A failed volume operation with its reason. */
    public FailedResult(String message) {
        this.error = null;
        this.message = message;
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
        if (!Objects2.areEqual(error, other.error) || !Objects2.areEqual(message, other.message)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash reuses the error's own hash, which keeps it consistent with equals.
        return error != null ? error.hashCode() : java.util.Objects.hashCode(message);
    }

    @Override
    public final String toString() {
        return error != null ? Formatter2.concatObject("Failed(error=", error, ")") : "Failed(message=" + message + ")";
    }

};
