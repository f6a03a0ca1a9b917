/*
 * Opening a USB mass-storage device failed (AppUtilsKt.openUsbDevice): the reason as a SenseKey.
 * WrappedErrorException2, what openUsbDevice throws, extends it.
 */
package unnamed;

public class UsbOpenException extends Exception {
    public final SenseKey error;

    public UsbOpenException(SenseKey error) {
        super(String.valueOf(error));
        this.error = error;
    }
}
