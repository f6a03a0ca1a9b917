/*
 * Wraps a CommandError as a failed WriteResult. Equality, hash code and toString all delegate to
 * the wrapped error.
 */
package unnamed;

public final class Failure implements WriteResult {
    public final CommandError error;

    public Failure(CommandError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z;
        if (this != other) {
            if (other instanceof Failure) {
                // Uses the error's own equals, so two Failure objects built from equal but
                // distinct errors are equal. this.error is dereferenced here and in hashCode, so
                // it must not be null.
                z = this.error.equals(((Failure) other).error);
            } else {
                z = false;
            }
            if (z) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return Formatter2.format("Failure(error=", this.error, ")");
    }
}
