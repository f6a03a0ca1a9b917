/*
 * Restart block of ChecksumUtils.renderLockedDrive (kind 0): runs it again with the same
 * drive card state and callbacks and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class DriveStatusBlock implements or0 {
    public final FinishWindowsState state;
    public final DriveHandler handler;
    public final int changed;
    public final int kind;

    public DriveStatusBlock(FinishWindowsState state, DriveHandler handler, int changed, int kind) {
        this.state = state;
        this.handler = handler;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ChecksumUtils.renderLockedDrive(this.state, this.handler, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
