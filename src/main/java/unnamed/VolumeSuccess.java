/*
 * The volume manager's success result: a SuccessResult carrying the operation's value.
 */
package unnamed;

public class VolumeSuccess extends SuccessResult {
    public VolumeSuccess(Object value) {
        super(value);
    }
}
