/*
 * A folder's NTFS index could not be read from the device: the device error.
 */
package unnamed;

public final class IndexErrorException extends DeviceReadException {
    public IndexErrorException(CommandError error) {
        super(error);
    }
}
