/*
 * Serves an Android proxy file descriptor from a VolumeFile by turning each platform callback into
 * a request on that file. Reads and fsync go through requireOpen with an action object, and writes
 * go through writeRange. Each returned Outcome passes through unwrap, which yields a value or
 * throws ErrnoException. The size is read under the volume's lock. onRelease tears the whole setup
 * down, so no callback should arrive after it.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.ProxyFileDescriptorCallback;
import android.system.ErrnoException;
import android.system.OsConstants;

import java.util.concurrent.locks.ReentrantLock;

public final class ProxyFileCallback extends ProxyFileDescriptorCallback {

    public final VolumeFile s;

    public final HandlerThread t;

    public final ResultCache cache;

    public ProxyFileCallback(VolumeFile s, HandlerThread t, ResultCache cache) {
        super();
        this.s = s;
        this.t = t;
        this.cache = cache;
    }

    /**
     * Success gives back its stored value. Failure and Rejected both throw, passing their errno
     * field as the exception's function-name text while the numeric errno is always EIO. Any other
     * Outcome is reported to Diagnostics.unreachable.
     */
    public static Object unwrap(Outcome r) throws ErrnoException {
        if (r instanceof FileOpOk) {
            return ((FileOpOk) r).value;
        } else if (r instanceof FileOpFailure) {
            throw new ErrnoException(((FileOpFailure) r).message, OsConstants.EIO);
        } else if (r instanceof FileOpError) {
            throw new ErrnoException(((FileOpError) r).message, OsConstants.EIO);
        } else {
            Diagnostics.unreachable();
            return null;
        }
    }

    @Override
    public final void onFsync() throws ErrnoException {
        unwrap(s.requireOpen(new NodeSupplier(8, s)));
    }

    @Override
    public final long onGetSize() {
        // The size is the file's position field, read under the same lock the volume uses, so it
        // is not read while other lock holders are updating it.
        ReentrantLock guard = s.volume.lock;
        guard.lock();
        {
            try {
                return s.position;
            } finally {
                guard.unlock();
            }
        }
    }

    @Override
    public final int onRead(long offset, int dataSize, byte[] data) throws ErrnoException {
        VolumeFile s2 = s;
        // Offset and size must be non-negative and the size must fit in the buffer; for example,
        // 100 bytes into a 64-byte array fails and builds a message from the offset, size and
        // buffer length.
        if (offset >= 0L && dataSize >= 0 && dataSize <= data.length) {
            return ((Number) unwrap(
                    s2.requireOpen(new ReadAction(s2, offset, dataSize, data, 0)))).intValue();
        }
        int length = data.length;
        Requirements.fail(Formatter2.concatInt(Formatter2.concatLongInt("read ", offset, "+", dataSize), " into ", length));
        return 0;
    }

    @Override
    public final void onRelease() {
        // The file is closed first, then cached results are dropped, and then the handler thread
        // is asked to quit after it drains its pending messages.
        s.close();
        cache.clear();
        t.quitSafely();
    }

    @Override
    public final int onWrite(long offset, int dataSize, byte[] data) throws ErrnoException {
        return ((Number) unwrap(s.writeRange(offset, dataSize, data))).intValue();
    }
}
