/*
 * The process's emoji support (EmojiCompat's instance as the text code reads it): its load state
 * (0 loading, 1 loaded, 2 failed), the lock guarding it and the callbacks waiting for the load.
 * This build configures no emoji font source, so the loader is failed from the start: text is
 * drawn with the platform's own emoji.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiLoader {
    public static final int LOADING = 0;
    public static final int SUCCEEDED = 1;
    public static final int FAILED = 2;

    private static final EmojiLoader INSTANCE = new EmojiLoader();

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList callbacks = new ArrayList();
    public int loadState = FAILED;

    public static EmojiLoader get() {
        return INSTANCE;
    }

    public int getLoadState() {
        this.lock.readLock().lock();
        try {
            return this.loadState;
        } finally {
            this.lock.readLock().unlock();
        }
    }
}
