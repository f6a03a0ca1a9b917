/*
 * Stands in for the system's proxy-file bridge (AppFuse), which Robolectric does not have, so that
 * the documents provider's files can be opened in tests and the launcher:
 * StorageManager.openProxyFileDescriptor opens a descriptor on a scratch file. For a read-only
 * descriptor the bridge first copies the file in through the callback's onRead, from offset 0 to
 * onGetSize, then calls onRelease. For a writable one it starts from the same copy and, when the
 * descriptor is closed, hands the whole file back through onWrite, then onFsync and onRelease, as
 * the platform does on close. The callback runs on the given handler's thread, as on a device.
 */
package com.ralsafen.ntfsforge.usbdrive;

import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CompletableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

@Implements(value = StorageManager.class)
public class ShadowStandInStorageManager extends ShadowStorageManager {
    private static final int CHUNK = 64 * 1024;

    @Implementation
    protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback,
            Handler handler) throws IOException {
        File file = File.createTempFile("proxy", ".bin");
        file.deleteOnExit();
        CompletableFuture<Void> copied = new CompletableFuture<>();
        handler.post(() -> {
            try {
                copyIn(callback, file);
                copied.complete(null);
            } catch (Exception e) {
                copied.completeExceptionally(e);
            }
        });
        try {
            copied.get();
        } catch (Exception e) {
            handler.post(callback::onRelease);
            throw new IOException("proxy file read failed", e);
        }
        if (mode == ParcelFileDescriptor.MODE_READ_ONLY) {
            handler.post(callback::onRelease);
            return ParcelFileDescriptor.open(file, mode);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE, handler,
                error -> copyOut(callback, file));
    }

    private static void copyIn(ProxyFileDescriptorCallback callback, File file) throws Exception {
        byte[] buffer = new byte[CHUNK];
        try (OutputStream out = new FileOutputStream(file)) {
            long size = callback.onGetSize();
            for (long offset = 0; offset < size; ) {
                int read = callback.onRead(offset, (int) Math.min(CHUNK, size - offset), buffer);
                if (read <= 0) {
                    break;
                }
                out.write(buffer, 0, read);
                offset += read;
            }
        }
    }

    private static void copyOut(ProxyFileDescriptorCallback callback, File file) {
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = new FileInputStream(file)) {
            long offset = 0;
            for (int read; (read = in.read(buffer)) > 0; offset += read) {
                callback.onWrite(offset, read, buffer);
            }
            callback.onFsync();
        } catch (Exception ignored) {
            // What was written before the failure stays written, as on a device.
        } finally {
            callback.onRelease();
            file.delete();
        }
    }
}
