/*
 * SaveableProvider that does nothing except hold the given MultiActionTask.
 */
package unnamed;

public final class SaveableHolder implements SaveableProvider {
    public final MultiActionTask task;

    public SaveableHolder(MultiActionTask task) {
        this.task = task;
    }
}
