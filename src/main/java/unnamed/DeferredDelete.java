/*
 * The rest of a delete that found its volume busy, run on the volume manager's background
 * executor: the walk goes on without time limits until the tree is gone or fails. The path is then
 * shown again (removed from the volume's deleted paths), the operation no longer counts as
 * pending, and the provider's hooks are told: readOnlyCheck with the changed folders and the
 * failure (null when all of it went), and on failure writableCheck with the name and the number of
 * entries left, which posts a "delete stopped" notice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class DeferredDelete implements TaskAction {
    public final VolumeManager registry;
    public final PendingOperation operation;
    public final MountedVolume volume;
    public final ChangeSet changes;
    public final String displayName;
    public final String path;

    public DeferredDelete(VolumeManager registry, PendingOperation operation, MountedVolume volume, ChangeSet changes, String displayName, String path) {
        this.registry = registry;
        this.operation = operation;
        this.volume = volume;
        this.changes = changes;
        this.displayName = displayName;
        this.path = path;
    }

    @Override
    public final void perform() {
        VolumeResult result;
        try {
            result = this.registry.processQueue(this.operation, false);
        } catch (RuntimeException e) {
            result = new VolumeFailure(this.operation.label + ": " + e);
        }
        String failure = result == null ? null : String.valueOf(result);
        ReentrantLock lock = this.volume.lock;
        lock.lock();
        try {
            this.volume.deletedPaths.remove(new PathKey(this.path));
            this.volume.pendingOperations--;
        } finally {
            lock.unlock();
        }
        ArrayList changed = new ArrayList(this.changes.changedParents);
        changed.add(this.changes.documentId);
        this.registry.readOnlyCheck.invoke(changed, failure);
        if (failure != null) {
            String name = this.displayName != null ? this.displayName : this.path;
            Action2 stopped = this.registry.writableCheck;
            stopped.invoke(name, Integer.valueOf(this.operation.queue.size()));
        }
    }
}
