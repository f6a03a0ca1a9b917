/*
 * Restart block of ChecksumUtils.renderContentPanel (the flow row layout, kind 0): runs it again
 * with the same arguments and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class fn0 implements or0 {
    public final uf1 modifier;
    public final df horizontalArrangement;
    public final ff verticalArrangement;
    public final s62 overflow;
    public final fv content;
    public final int changed;
    public final int kind;

    public fn0(uf1 modifier, df horizontalArrangement, ff verticalArrangement, s62 overflow, fv content, int changed, int kind) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ChecksumUtils.renderContentPanel(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.overflow,
                this.content, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
