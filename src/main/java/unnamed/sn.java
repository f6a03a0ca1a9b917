/* Restart block of ComponentsKt.ContentCard: composes it again with the same arguments. */
package unnamed;

/**
 * Captures one ContentCard call so its recompose scope can run it again with identical arguments.
 */
public final class sn implements or0 {
    public final uf1 modifier;
    public final gt tint;
    public final PaddingValues padding;
    public final float contentSpacing;
    public final fv content;
    public final int changed;
    /**
     * defaults is the caller's mask of parameters left unset, passed back unchanged so the same
     * defaults apply again.
     */
    public final int defaults;

    public sn(uf1 modifier, gt tint, PaddingValues padding, float contentSpacing, fv content, int changed, int defaults) {
        this.modifier = modifier;
        this.tint = tint;
        this.padding = padding;
        this.contentSpacing = contentSpacing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Setting bit 0 of changed marks the call as forced, so ContentCard recomposes rather than
        // skipping; the force argument of invoke is not read.
        ComponentsKt.ContentCard(this.modifier, this.tint, this.padding, this.contentSpacing, this.content, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
