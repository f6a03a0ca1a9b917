/*
 * A checked exception that carries a SenseKey error and no message.
 */
package unnamed;

public final class WrappedErrorException2 extends UsbOpenException {
    public final SenseKey error;

    public WrappedErrorException2(SenseKey error) {
        super(error);
        this.error = error;
    }
}
