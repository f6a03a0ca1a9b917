/*
 * Value type for an unexpected error, equal to another when the reasons match. reason must be
 * non-null, because equals and hashCode both call methods on it.
 */
package unnamed;

public final class UnexpectedError implements ErrorKind {
    public final String reason;

    public UnexpectedError(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UnexpectedError) {
                return this.reason.equals(((UnexpectedError) other).reason);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return Formatter2.format("Unexpected(reason=", this.reason, ")");
    }
}
