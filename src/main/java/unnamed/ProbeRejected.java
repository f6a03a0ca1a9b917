/*
 * The probed partition has an ext superblock this app does not open, with the reason.
 */
package unnamed;

import java.util.Objects;

public final class ProbeRejected implements VolumeProbe {
    public final String reason;

    public ProbeRejected(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ProbeRejected && Objects.equals(reason, ((ProbeRejected) other).reason);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(reason);
    }

    @Override
    public String toString() {
        return "ProbeRejected(reason=" + reason + ")";
    }
}
