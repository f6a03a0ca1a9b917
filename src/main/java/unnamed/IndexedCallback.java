/*
 * One-argument functions of the documents provider, chosen by kind:
 *  18  the listing cache's "loaded" report: the folder's observers are notified (provider target);
 *  19  the read callback of a read-only proxy descriptor: given the handler thread, the
 *      ProxyFileDescriptorCallback serving reads from the borrowed volume handle (CachedVolume
 *      target); releasing it quits the thread.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.ProxyFileDescriptorCallback;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

public final class IndexedCallback implements Transform {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 18:
                ((DriveDocumentsProvider) this.target).notifyChildrenChanged((String) value);
                return Unit.INSTANCE;
            case 19:
                return new ReadCallback((CachedVolume) this.target, (HandlerThread) value);
            default:
                throw new IllegalStateException("IndexedCallback kind " + this.kind);
        }
    }

    /** Serves the reads of a read-only proxy descriptor from a borrowed volume handle. */
    static final class ReadCallback extends ProxyFileDescriptorCallback {
        private final CachedVolume handle;
        private final HandlerThread thread;

        ReadCallback(CachedVolume handle, HandlerThread thread) {
            this.handle = handle;
            this.thread = thread;
        }

        @Override
        public long onGetSize() {
            return this.handle.getVolumeSize();
        }

        @Override
        public int onRead(long offset, int size, byte[] data) throws ErrnoException {
            ReadResult result = this.handle.read(offset, size, data);
            // CachedVolume answers the count of bytes copied into data.
            if (result instanceof CatalogResultSuccess) {
                return ((Number) ((CatalogResultSuccess) result).value).intValue();
            }
            if (result instanceof SuccessResult && ((SuccessResult) result).data != null) {
                return Math.min(size, ((SuccessResult) result).data.length);
            }
            throw new ErrnoException("read " + this.handle.volumeName + ": " + result, OsConstants.EIO);
        }

        @Override
        public void onRelease() {
            this.thread.quitSafely();
        }
    }
}
