/*
 * Restart block of ChecksumUtils.renderScaledBox (the flow row of chips): runs it again with the
 * arguments used and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class dn0 implements or0 {
    public final uf1 modifier;
    public final df horizontalArrangement;
    public final ff verticalArrangement;
    public final jj alignment;
    public final int itemLimit;
    public final int lineLimit;
    public final fv content;
    public final int changed;

    public dn0(uf1 modifier, df horizontalArrangement, ff verticalArrangement, jj alignment, int itemLimit, int lineLimit, fv content, int changed) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.alignment = alignment;
        this.itemLimit = itemLimit;
        this.lineLimit = lineLimit;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ChecksumUtils.renderScaledBox(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.alignment,
                this.itemLimit, this.lineLimit, this.content, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
