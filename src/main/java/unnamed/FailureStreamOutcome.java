/*
 * An ext write stopped by a device or volume failure (the device error or the message); the volume is closed for writes.
 */
package unnamed;

public final class FailureStreamOutcome implements StreamOutcome {
    public final Object error;

    public FailureStreamOutcome(Object error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FailureStreamOutcome && Objects2.areEqual(this.error, ((FailureStreamOutcome) other).error));
    }

    @Override
    public int hashCode() {
        return this.error == null ? 0 : this.error.hashCode();
    }

    @Override
    public String toString() {
        return "FailureStreamOutcome(error=" + this.error + ")";
    }
}
