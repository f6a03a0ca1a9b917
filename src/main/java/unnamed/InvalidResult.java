/*
 * Holds a single ValidationError as an invalid outcome, and compares, hashes and prints only
 * through that error.
 */
package unnamed;

public final class InvalidResult {

    /**
     * The specific validation error.
     */
    public final ValidationError error;
    /** error under the name the NTFS formatter reports. */
    public final ValidationError reason;

    public InvalidResult(ValidationError error) {
        this.error = error;
        this.reason = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof InvalidResult)) {
            return false;
        }

        final var other = (InvalidResult) o;

        // The error must be non-null, because both equals and hashCode call methods on it
        // directly.
        if (!error.equals(other.error)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "Invalid(error=" + error + ")";
    }

};
