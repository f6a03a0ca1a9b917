/*
 * An R8-merged restart block (or0: composer, changed) over the caller's change mask; kind 7
 * composes NumberUtils.DriveRecoveryMessage again.
 */
package unnamed;

public final class RecomposeBlock implements or0 {
    private final int changed;
    public final int kind;

    public RecomposeBlock(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (this.kind == 7) {
            NumberUtils.DriveRecoveryMessage(RecomposeScope.updateChangedFlags(this.changed | 1), (js0) composer);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("RecomposeBlock kind " + this.kind);
    }
}
