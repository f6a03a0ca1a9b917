/*
 * Success case of an open attempt, wrapping the opened device.
 */
package unnamed;

/** The device could be opened; [block] is the opened device. */
public final class Opened implements OpenResult {
    public final UsbBlockDevice block;

    public Opened(UsbBlockDevice usbBlockDevice) {
        this.block = usbBlockDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Opened)) {
            return false;
        }
        Opened opened = (Opened) obj;
        // Equality compares the device by identity, while hashCode uses the device's own hashCode,
        // so two wrappers of one device are equal.
        return this.block == opened.block;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }

    @Override
    public final String toString() {
        return "Opened(block=" + this.block + ")";
    }
}
