/*
 * Conversion control of the drive manager: state holds the running conversion's ConvertItem (null
 * when none runs) and cancel asks the running conversion to stop; the conversion polls
 * isCancelled between its steps.
 */
package unnamed;

public final class DriveController implements CancelHandle {
    public final VolumeCache source;
    public final MutableState state;
    public volatile boolean cancelled;

    public DriveController(VolumeCache source) {
        this.source = source;
        this.state = new MutableState(null);
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    /** Clears the cancel request before a new conversion starts. */
    public final void reset() {
        this.cancelled = false;
    }
}
