/*
 * Restart block of ChecksumUtils.renderUncleanState (kind 2): runs it again with the same
 * dirty flag and fromMac value and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class ChangeBlock implements or0 {
    public final DirtyFlag dirtyFlag;
    public final boolean fromMac;
    public final int changed;
    public final int kind;

    public ChangeBlock(DirtyFlag dirtyFlag, boolean fromMac, int changed, int kind) {
        this.dirtyFlag = dirtyFlag;
        this.fromMac = fromMac;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ChecksumUtils.renderUncleanState(this.dirtyFlag, this.fromMac, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
