/*
 * A volume probe the device failed: the read error.
 */
package unnamed;

public final class ProbeError implements Probe {
    public final CommandError error;

    public ProbeError(CommandError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Error(error=" + this.error + ")";
    }
}
