/*
 * A device failure during a volume operation, with its ErrorInfo. DeviceReadException (and so
 * FailureException, what the NTFS readers and writer throw) is one. Unchecked, as the writer
 * passes it through without declaring it.
 */
package unnamed;

public class VolumeIoException extends RuntimeException {
    public final ErrorInfo error;

    public VolumeIoException(ErrorInfo error) {
        super(error.toString());
        this.error = error;
    }
}
