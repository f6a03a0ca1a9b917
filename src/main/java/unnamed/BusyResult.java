/*
 * A volume that could not be used now (its lock stayed taken, or a walk hit its limits), with the
 * reason.
 */
package unnamed;

import java.util.Objects;

public class BusyResult implements VolumeResult {
    public final String message;

    public BusyResult(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BusyResult && other.getClass() == getClass() && Objects.equals(this.message, ((BusyResult) other).message);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.message);
    }

    @Override
    public String toString() {
        return "Busy(message=" + this.message + ")";
    }
}
