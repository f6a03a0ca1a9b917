/*
 * Caches a view of a MountedVolume: the node looked up for volumeId and the volume generation seen
 * when that node was taken. Under the lock, each access calls checkMounted first, which refreshes
 * node whenever the volume's generation has moved on. getVolumeSize and read take the volume's
 * ReentrantLock, bounded by the optional expiresAt deadline, and turn the outcome into a size or a
 * ReadResult. Checked exceptions such as those from tryLock leave through rethrow.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class CachedVolume implements CatalogSource {

    public final String volumeName;
    public LayoutResult node;
    public final MountedVolume volume;
    public final String volumeId;
    public long generation;

    public volatile Long expiresAt;

    public CachedVolume(String volumeName, LayoutResult lookupEfsNode, MountedVolume mountedVolume) {
        this.volumeName = volumeName;
        this.node = lookupEfsNode;
        this.volume = mountedVolume;
        this.volumeId = lookupEfsNode.getSpec().id;
        ReentrantLock lock = mountedVolume.lock;
        lock.lock();
        try {
            this.generation = mountedVolume.generation;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Must be called with volume.lock held, as both callers do. Returns null when node is current
     * or has just been refreshed from a NumberPropertyValue; a BooleanPropertyValue or
     * StringPropertyValue is returned as is and leaves generation untouched, so the next call
     * looks the volume up again.
     */
    public final PropertyValue checkMounted() {
        PropertyValue value = null;
        if (this.generation != this.volume.generation) {
            PropertyValue current = this.volume.registry.getMountedVolume(this.volumeId);
            if (current instanceof NumberPropertyValue) {
                node = (LayoutResult) ((NumberPropertyValue) current).value;
                this.generation = this.volume.generation;
            } else if (!(current instanceof BooleanPropertyValue) && !(current instanceof StringPropertyValue)) {
                Assertions.unreachable();
            } else {
                value = current;
            }
        }
        return value;
    }

    public final long getVolumeSize() {
        try {
            MountedVolume mountedVolume = this.volume;
            Long expiresAt = this.expiresAt;
            // Wait at most one second, or less when the deadline comes first
            long timeout = expiresAt != null ? Math.min(1000000000L, Math.max(0L, expiresAt.longValue() - System.nanoTime())) : 1000000000L;
            Box box;
            // Example: expiresAt 300 ms ahead gives 300000000 ns, and a deadline already past
            // gives 0, so tryLock then succeeds only if the lock is free at that moment.
            if (!mountedVolume.lock.tryLock(timeout, TimeUnit.NANOSECONDS)) {
                box = null;
            } else {
                try {
                    if (this.volume.mounted) {
                        // A value returned here is ignored; only the refresh of node matters for
                        // the size.
                        checkMounted();
                    }
                    Long size = node.getSize();
                    box = new Box(size);
                } finally {
                    mountedVolume.lock.unlock();
                }
            }
            if (box != null) {
                return ((Number) box.value).longValue();
            }
            // When the lock was not taken in time, the size is read from node without the lock and
            // without a generation check.
            return node.getSize();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** The file's size (getVolumeSize), as CatalogSource names it. */
    @Override
    public final long size() {
        return getVolumeSize();
    }

    @Override
    public final ReadResult read(long offset, int size, byte[] buffer) {
        try {
            Box box = null;
            Object result = null;
            // A negative offset, a negative size or a size larger than buffer ends in
            // Preconditions.fail with a message such as read 10+64 into 32.
            if (offset >= 0L && size >= 0 && size <= buffer.length) {
                Long expiresAt = this.expiresAt;
                MountedVolume mountedVolume = this.volume;
                if (expiresAt != null) {
                    // Unlike getVolumeSize, this wait has no one-second cap: it is exactly the
                    // time left before expiresAt, or 0 once that time has passed.
                    long timeout = Math.max(0L, expiresAt.longValue() - System.nanoTime());
                    if (mountedVolume.lock.tryLock(timeout, TimeUnit.NANOSECONDS)) {
                        try {
                            if (this.volume.mounted) {
                                result = checkMounted();
                                if (result == null) {
                                    result = node.measure(size, offset);
                                }
                            }
                            // box holds null when the volume is not loaded, which is reported
                            // below as no longer mounted.
                            box = new Box(result);
                        } finally {
                            mountedVolume.lock.unlock();
                        }
                        result = box;
                    }
                } else {
                    ReentrantLock lock = mountedVolume.lock;
                    // Without a deadline the read blocks until the lock is free, so on this path
                    // result is always a box.
                    lock.lock();
                    try {
                        if (this.volume.mounted) {
                            result = checkMounted();
                            if (result == null) {
                                result = node.measure(size, offset);
                            }
                        }
                    } finally {
                        lock.unlock();
                    }
                    box = new Box(result);
                    result = box;
                }
                // No box means the lock could not be taken in time
                if (result == null) {
                    return new ReadBusy(this.volumeName.concat(": volume is busy"));
                }
                PropertyValue value = (PropertyValue) box.value;
                if (value == null) {
                    return new ReadUnmounted(this.volumeName.concat(": volume is no longer mounted"));
                }
                // The byte array in a NumberPropertyValue is copied into buffer through qf.J0, and
                // the success result reports that array's length.
                if (value instanceof NumberPropertyValue) {
                    NumberPropertyValue data = (NumberPropertyValue) value;
                    qf.J0(0, 0, 14, (byte[]) data.value, buffer);
                    return new CatalogResultSuccess(((byte[]) data.value).length);
                }
                // Any other value, such as a BooleanPropertyValue or StringPropertyValue from
                // checkMounted, becomes a ReadResult through fd1.j together with the volume name.
                return fd1.j(this.volumeName, value);
            }
            int length = buffer.length;
            String msg = "read " + offset + "+" + size + " into " + length;
            Preconditions.fail(msg);
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
