/*
 * The drive manager's FormatJob: the conversion dialog reads its state and cancels it through it.
 */
package unnamed;

public final class DriveController extends FormatJob {
    public DriveController(VolumeCache source) {
        super(source);
    }
}
