/*
 * Value wrapper whose equality and hash come from the error alone.
 */
package unnamed;

/** An invalid result, carrying its [error]. */
public final class InvalidResult3 {
    public final ErrorDetail error;
    /** error under the name the exFAT formatter reports. */
    public final ErrorDetail reason;

    public InvalidResult3(ErrorDetail errorDetail) {
        this.error = errorDetail;
        this.reason = errorDetail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidResult3)) {
            return false;
        }
        // error must be non-null, since equals and hashCode call methods on it.
        return this.error.equals(((InvalidResult3) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // The text names the result Invalid rather than using the class name.
        return "Invalid(error=" + this.error + ")";
    }
}
