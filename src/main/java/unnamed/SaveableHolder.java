/*
 * SaveableProvider that does nothing except hold the given MultiActionTask.
 */
package unnamed;

public final class SaveableHolder implements SaveableProvider {
    public final MultiActionTask task;

    public SaveableHolder(MultiActionTask task) {
        this.task = task;
        this.registry = null;
        this.restored = null;
        this.holder = null;
    }

    /*
     * The lazy list's saveable holder (Compose's LazySaveableStateHolder): the parent registry,
     * the restored values, the wrapped SaveableStateHolder, and the keys that were composed before
     * and have left the composition (their state is kept; a key coming back is taken out).
     */
    public final KeyedRegistry registry;
    public final java.util.Map restored;
    public final ActionHandler holder;
    public final ScatterSet composedKeys = new ScatterSet();

    public SaveableHolder(KeyedRegistry registry, java.util.Map restored, ActionHandler holder) {
        this.task = null;
        this.registry = registry;
        this.restored = restored;
        this.holder = holder;
    }
}
