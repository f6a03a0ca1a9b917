package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

/**
 * Opens a proxy file descriptor through StorageManager. The callback is obtained by applying
 * lookup to the handler thread, and a Handler on that thread's looper means the callbacks run on
 * that thread. The thread must already be started, because HandlerThread.getLooper returns null
 * when the thread is not alive.
 */
public final class ProxyDescriptorOpener implements ActionCallback {
    public final StorageManager storageManager;
    public final int mode;
    public final Transform lookup;
    public final HandlerThread thread;

    public ProxyDescriptorOpener(StorageManager storageManager, int mode, Transform lookup, HandlerThread thread) {
        this.storageManager = storageManager;
        this.mode = mode;
        this.lookup = lookup;
        this.thread = thread;
    }

    /** call under the name the one-at-a-time open guard (ObjectWrapper.openLocked) runs it by. */
    public final Object open() {
        return call();
    }

    @Override
    public final Object call() {
        try {
            VolumeManager registry = DriveDocumentsProvider.mountRegistry;
            ProxyFileDescriptorCallback callback = (ProxyFileDescriptorCallback) lookup.apply(thread);
            Handler handler = new Handler(
                    thread.getLooper()
            );
            return storageManager.openProxyFileDescriptor(
                    mode, callback, handler
            );
        } catch (Throwable thrown) {
            // Any throwable, including the IOException from openProxyFileDescriptor, is rethrown
            // as it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
