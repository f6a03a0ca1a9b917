/*
 * An HFS+ write stopped by a device failure (the cause of the HfsException).
 */
package unnamed;

public final class FailureNameOutcome implements NameOutcome {
    public final Object error;

    public FailureNameOutcome(Object error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FailureNameOutcome && Objects2.areEqual(this.error, ((FailureNameOutcome) other).error));
    }

    @Override
    public int hashCode() {
        return this.error == null ? 0 : this.error.hashCode();
    }

    @Override
    public String toString() {
        return "FailureNameOutcome(error=" + this.error + ")";
    }
}
