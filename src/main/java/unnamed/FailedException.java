/*
 * An APFS write stopped by a device failure; message is the device error.
 */
package unnamed;

public final class FailedException extends RuntimeException {
    public final SectorCountError message;

    public FailedException(SectorCountError message) {
        super(String.valueOf(message));
        this.message = message;
    }
}
