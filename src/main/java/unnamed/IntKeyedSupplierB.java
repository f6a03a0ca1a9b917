/*
 * Several small two-argument functions merged into one class and told apart by kind (the shrinker
 * merged these Kotlin lambdas; `i` is the same class under its letter name):
 *  10-13  the layout node setters the Layout composables apply through Updater.set(setter,
 *         composer, value): 10 modifier, 11 composition locals, 12 measure policy, 13 compound key
 *         hash (node, value);
 *  14, 25, 26, 27  restart blocks (composer, changed) of ConvertUi.showLoadingIndicator,
 *         ComposeScreens.unsafeLinkNotice, infoCard and doneSteps, run with the changed flags
 *         captured at construction;
 *  16     the fold step of "has a copyable thread context element" over a coroutine context
 *         (accumulator, element): no element type of this app copies itself into child
 *         coroutines, so the accumulator is returned;
 *  19, 20 the volume manager's read-only and writable hooks before the documents provider
 *         installs its own: nothing to notify yet;
 *  21     the documents provider's session check (volume, document id) under the volume lock:
 *         success with whether the volume keeps the write session running, by the measure of
 *         VolumeManager.hasBusyVolumes (open handles, operations in flight or an open store).
 */
package unnamed;

public class IntKeyedSupplierB implements Action2, NodeSetter {
    public final int kind;
    /** Changed flags of the call a restart block repeats. */
    public final int changed;

    public IntKeyedSupplierB(int kind) {
        this(0, kind);
    }

    public IntKeyedSupplierB(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 10:
                ((LayoutNode) first).setModifier((ChainableModifier) second);
                return Unit.INSTANCE;
            case 11:
                ((LayoutNode) first).setCompositionLocalMap(second);
                return Unit.INSTANCE;
            case 12:
                ((LayoutNode) first).setMeasurePolicy((Measure) second);
                return Unit.INSTANCE;
            case 13:
                ((LayoutNode) first).setCompositeKeyHash(((Integer) second).intValue());
                return Unit.INSTANCE;
            case 14:
                ConvertUi.showLoadingIndicator(RecomposeScope.updateChangedFlags(this.changed | 1), (js0) first);
                return Unit.INSTANCE;
            case 16:
                return first;
            case 19:
            case 20:
                return Unit.INSTANCE;
            case 21: {
                MountedVolume volume = (MountedVolume) first;
                VolumeStore store = volume.store;
                return new SuccessResult(Boolean.valueOf(volume.openHandles > 0 || volume.pendingOperations > 0
                        || (store != null && store.isOpen())));
            }
            case 25:
                ComposeScreens.unsafeLinkNotice(RecomposeScope.updateChangedFlags(this.changed | 1), (js0) first);
                return Unit.INSTANCE;
            case 26:
                ComposeScreens.infoCard(RecomposeScope.updateChangedFlags(this.changed | 1), (js0) first);
                return Unit.INSTANCE;
            case 27:
                ComposeScreens.doneSteps(RecomposeScope.updateChangedFlags(this.changed | 1), (js0) first);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No two-argument function of kind " + this.kind);
        }
    }
}
