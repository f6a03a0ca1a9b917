/*
 * Buffered write handle for one file on a mounted volume. Every write goes through requireOpen,
 * which runs under the volume lock. The first failed write is kept in lastResult and returned for
 * every later write. Pending bytes sit in data[0..length) for volume offset offset until
 * flushPending sends them through writeBuffer.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

// close() flushes any buffered tail

public final class VolumeFile {

    public final String path;
    public       String name;
    public final MountedVolume volume;
    public final VolumeStore accessor;
    public       long  position;

    public byte[] data;
    public int    length;
    public long   offset;

    public WriteFailure lastResult;
    public boolean closed;

    public VolumeFile(String str, String str2, MountedVolume mountedVolume, VolumeStore store, long j) {

        str2.getClass();

        mountedVolume.getClass();

        store.getClass();

        this.path = str;

        this.name = str2;

        this.volume = mountedVolume;

        this.accessor = store;

        this.position = j;

    }

    /**
     * length is reset before the write, so the pending bytes are dropped even if the write fails.
     * The failure then stays in lastResult instead.
     */
    public final WriteFailure flushPending() {

        if (this.length == 0) {

            return null;

        }

        byte[] bytes = this.data;

        bytes.getClass();

        byte[] copyOf = Arrays.copyOf(bytes, this.length);

        this.length = 0;

        return writeBuffer(this.offset, copyOf);

    }

    /**
     * Under the volume lock, rejects the call if the volume is unmounted or the file is closed,
     * then returns any earlier failure. The action runs only when all three checks pass.
     */
    public final WriteStatus requireOpen(ActionCallback action) {

        MountedVolume mountedVolume = this.volume;

        ReentrantLock reentrantLock = mountedVolume.lock;

        reentrantLock.lock();

        try {

            boolean z = mountedVolume.mounted;

            String str = this.path;

            WriteStatus status;

            if (!z) {

                status = new WriteRejected(str.concat(": volume is no longer mounted"));

            } else if (this.closed) {

                status = new WriteRejected(str.concat(": closed"));

            } else {

                status = this.lastResult;

                if (status == null) {

                    status = (WriteStatus) action.invoke();

                }

            }

            reentrantLock.unlock();

            return status;

        } catch (Throwable th) {

            reentrantLock.unlock();

            throw th;

        }

    }

    /**
     * writeCount counts every attempt, successful or not. A NullExpr result means success, and any
     * other result becomes the sticky lastResult.
     */
    public final WriteFailure writeBuffer(long j, byte[] bytes) {

        ExprNode result = this.accessor.writeBlock(j, this.name, bytes);

        this.volume.generation++;
        this.volume.pendingChanges.add(new FileEntry(this.name));

        if (result instanceof NullExpr) {

            return null;

        }

        WriteFailure failure = ByteReader.toFailure("write " + this.path, result);

        this.lastResult = failure;

        return failure;

    }

    /** close under the name the documents provider calls it by. */
    public final void release() {
        close();
    }

    /**
     * Repeated calls do nothing after the first. Flushing happens only while the volume is still
     * mounted and no earlier write has failed.
     */
    public final void close() {

        MountedVolume mountedVolume = this.volume;

        ReentrantLock reentrantLock = mountedVolume.lock;

        reentrantLock.lock();

        try {

            if (this.closed) {

                return;

            }

            this.closed = true;

            mountedVolume.openHandles--;

            mountedVolume.openFiles.remove(this);

            if (!mountedVolume.mounted) {

                this.path.concat(": volume is no longer mounted");

                return;

            }

            if (this.lastResult == null) {

                flushPending();

            }

            return;

        } finally {

            reentrantLock.unlock();

        }

    }

    /**
     * j is the position, which must be non-negative, and i is the byte count, which must be
     * between 0 and bytes.length. For example, 10 bytes from a 4-byte array is refused before any
     * lock is taken.
     */
    public final WriteStatus writeRange(long j, int i, byte[] bytes) {

        if (j >= 0 && i >= 0 && i <= bytes.length) {

            return requireOpen(new WriteTask(this, j, i, bytes, 1));

        }

        Preconditions.failArgument(Formatter2.appendLabeledInt(Formatter2.startWithLongInt("write ", j, "+", i), " from ", bytes.length));

        return null;

    }

}
