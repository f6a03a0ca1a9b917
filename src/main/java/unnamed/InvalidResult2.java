/*
 * The invalid-outcome result, carrying its reason and compared by that reason.
 */
package unnamed;

public final class InvalidResult2 {
    public final InvalidReason error;

    public InvalidResult2(InvalidReason invalidReason) {
        this.error = invalidReason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InvalidResult2) {
            // equals and hashCode both call methods on error, so a null reason throws
            // NullPointerException.
            return this.error.equals(((InvalidResult2) obj).error);
        }
        return false;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Invalid(error=" + this.error + ")";
    }
}
