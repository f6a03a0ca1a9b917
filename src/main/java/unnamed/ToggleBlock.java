/*
 * Restart block of ChecksumUtils.renderShowDetailsButton: runs it again with the same
 * expanded value and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class ToggleBlock implements or0 {
    public final int changed;
    public final boolean expanded;

    public ToggleBlock(int changed, boolean expanded) {
        this.changed = changed;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ChecksumUtils.renderShowDetailsButton(this.expanded, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
