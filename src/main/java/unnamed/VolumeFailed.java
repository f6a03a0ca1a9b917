/*
 * Probing the partition failed because the device read failed, with the device error.
 */
package unnamed;

public class VolumeFailed implements VolumeProbe {
    public final CommandError error;

    public VolumeFailed(CommandError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "VolumeFailed(error=" + error + ")";
    }
}
