/*
 * The content of StorageUtilsKt.renderPartitionList (ProvideBothDefaultProviders) as a composable
 * lambda body: a box over modifier that keeps its layout coordinates in state (the toolbar
 * provider's anchor) and passes the minimum constraints on to content. dropdown and coordinates
 * are the providers the box's locals carry.
 */
package unnamed;

public final class PartitionListContent implements or0 {
    private final uf1 modifier;
    private final mi1 state;
    private final fv content;
    private final Object dropdown;
    private final zq0 coordinates;

    public PartitionListContent(uf1 modifier, mi1 state, fv content, Object dropdown, zq0 coordinates) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.dropdown = dropdown;
        this.coordinates = coordinates;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            mi1 holder = this.state;
            uf1 positioned = z00.G(this.modifier, new kr0() {
                @Override
                public Object invoke(Object layoutCoordinates) {
                    holder.setValue(layoutCoordinates);
                    return Unit.INSTANCE;
                }
            });
            TextMenuProvider.box(positioned, this.content, composer);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
