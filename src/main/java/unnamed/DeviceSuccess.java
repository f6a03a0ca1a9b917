/*
 * Result value carrying the obtained device; two results are equal only for the same device
 * instance.
 */
package unnamed;

public final class DeviceSuccess {

    public final UsbBlockDevice device;

    public DeviceSuccess(final UsbBlockDevice device) {
        this.device = device;
    }

    @Override
    public final boolean equals(final Object o0) {
        return this == o0 ||
        ((o0 instanceof DeviceSuccess) && device == (((DeviceSuccess) o0)).device);
    }

    @Override
    public final int hashCode() {
        // Delegates to the device's own hashCode.
        return device.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(device=" + device + ")";
    }

}
