/*
 * Wraps a SectorCountError as a failed ReadResult; equality and hashing defer entirely to the
 * error, so two failures carrying equal errors are equal.
 */
package unnamed;

public final class Failure4 extends ReadFailure {

    public Failure4(final CommandError error) {
        super(error);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof final Failure4 that)) {
            return false;
        }
        return this.error.equals(that.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // toString prints the label Failure without the digit.
        return "Failure(error=" + this.error + ")";
    }
}
