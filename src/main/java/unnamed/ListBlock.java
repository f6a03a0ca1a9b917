/*
 * Restart block of ChecksumUtils.renderPartitionEntries (kind 0): runs it again with the same
 * skipped-partition list and unlock callback and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class ListBlock implements or0 {
    public final java.util.List list;
    public final kr0 onUnlock;
    public final int changed;
    public final int kind;

    public ListBlock(java.util.List list, kr0 onUnlock, int changed, int kind) {
        this.list = list;
        this.onUnlock = onUnlock;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ChecksumUtils.renderPartitionEntries(this.list, this.onUnlock, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
