/*
 * The volume manager's failure result: a FailedResult carrying the reason.
 */
package unnamed;

public class VolumeFailure extends FailedResult {
    public VolumeFailure(String message) {
        super(message);
    }
}
