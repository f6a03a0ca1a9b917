/*
 * Restart block with a count (kind 0: ComponentsKt.NumberBadge): composes it again with the same
 * count.
 */
package unnamed;

public final class qn implements or0 {
    public final int count;
    public final int changed;
    public final int kind;

    public qn(int count, int changed, int kind) {
        this.count = count;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComponentsKt.NumberBadge(this.count, RecomposeScope.updateChangedFlags(this.changed | 1), (js0) composer);
        return Unit.INSTANCE;
    }
}
