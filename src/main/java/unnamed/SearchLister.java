/*
 * Lists one folder for a search, under the volume's lock taken at most until the search deadline:
 * the file system's listing (a PropertyValue), or null when the volume was unmounted or its lock
 * could not be had in time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class SearchLister {
    public final long deadlineNanos;
    public final MountedVolume volume;
    public final String rootId;

    public SearchLister(long deadlineNanos, MountedVolume volume, String rootId) {
        this.deadlineNanos = deadlineNanos;
        this.volume = volume;
        this.rootId = rootId;
    }

    public final Object list(PathKey folder) {
        MountedVolume volume = this.volume;
        long wait = Math.max(0L, this.deadlineNanos - System.nanoTime());
        try {
            if (!volume.lock.tryLock(wait, TimeUnit.NANOSECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        try {
            if (!volume.mounted) {
                return null;
            }
            return volume.fileSystem.listEntries(folder.path);
        } finally {
            volume.lock.unlock();
        }
    }
}
