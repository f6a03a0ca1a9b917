/*
 * Value wrapper for a failure holding a SectorCountError. Equality, hashing and the text form all
 * come from that error, so wrappers around equal errors are interchangeable.
 */
package unnamed;

public final class Failed2 {
    public final SectorCountError error;

    public Failed2(SectorCountError error) {
        // getClass makes a null error fail at construction with NullPointerException.
        error.getClass();
        this.error = error;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed2)) {
            return false;
        }
        Failed2 other = (Failed2) obj;
        if (!Equality.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public java.lang.String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
