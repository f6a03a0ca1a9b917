/*
 * A USB drive open that failed: the SenseKey that says why (open, probe or unknown).
 */
package unnamed;

public final class DeviceError {
    public final SenseKey error;

    public DeviceError(SenseKey error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceError)) return false;
        DeviceError o = (DeviceError) other;
        return java.util.Objects.equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int h = java.util.Objects.hashCode(error);
        return h;
    }

    @Override
    public String toString() {
        return "DeviceError(error=" + error + ")";
    }
}
