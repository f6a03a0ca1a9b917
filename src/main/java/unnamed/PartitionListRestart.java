/*
 * Restart block of StorageUtilsKt's two container composables: called with (composer, changed) it
 * runs the function again with the same modifier and content; kind 4 is renderPartitionList, kind 3
 * CompositionLocalProvider.
 */
package unnamed;


public final class PartitionListRestart implements or0 {
    private final uf1 modifier;
    private final fv content;
    private final int changed;
    public final int kind;

    public PartitionListRestart(uf1 modifier, fv content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        if (this.kind == 4) {
            StorageUtilsKt.renderPartitionList(this.modifier, this.content, (js0) composer, flags);
        } else {
            StorageUtilsKt.CompositionLocalProvider(this.modifier, this.content, (js0) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
