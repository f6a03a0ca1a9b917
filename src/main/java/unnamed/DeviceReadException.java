/*
 * A device command that failed while reading the volume: the CommandError. FailureException, the
 * form the readers throw, is one, so catching this catches both.
 */
package unnamed;

public class DeviceReadException extends Exception {
    public final CommandError error;

    public DeviceReadException(CommandError error) {
        super(String.valueOf(error));
        this.error = error;
    }
}
