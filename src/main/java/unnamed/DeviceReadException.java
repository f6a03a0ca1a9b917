/*
 * A device command that failed while reading the volume: the CommandError. FailureException, the
 * form the readers throw, is one, so catching this catches both. It is a VolumeIoException (with
 * the error as ErrorInfo), so it is unchecked.
 */
package unnamed;

public class DeviceReadException extends VolumeIoException {
    public final CommandError error;

    public DeviceReadException(CommandError error) {
        super(new ErrorInfo("device error", error));
        this.error = error;
    }
}
