/* Restart block of ConvertUi.showStepIndicator: composes it again with the same arguments. */
package unnamed;

public final class StepIndicatorRestart implements or0 {
    public final ConvertItem item;
    public final zq0 showModal;
    public final uf1 modifier;
    /**
     * The changed flags saved from the composition that built this restart block.
     */
    public final int changed;

    public StepIndicatorRestart(ConvertItem item, zq0 showModal, uf1 modifier, int changed) {
        this.item = item;
        this.showModal = showModal;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The saved flags are passed with their low bit forced on, through
        // RecomposeScope.updateChangedFlags; the force argument is ignored and Unit.INSTANCE is
        // always returned.
        ConvertUi.showStepIndicator(this.item, this.showModal, this.modifier, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
