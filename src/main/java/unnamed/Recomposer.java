/*
 * Schedules recomposition for the compositions of one host on Android's main looper: a composer
 * whose scopes were invalidated calls scheduleRecompose, which posts one frame; the frame
 * recomposes the invalid scopes of every registered composition and applies their node changes.
 * It also carries the coroutine context that effects launched from those compositions use.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class Recomposer implements ParentComposition {
    public final CoroutineContext effectCoroutineContext;
    private final Handler handler;
    private final ArrayList<Composer> compositions = new ArrayList<>();
    private boolean scheduled;
    private boolean closed;
    private final Runnable frame = this::runFrame;

    public Recomposer(CoroutineContext effectCoroutineContext) {
        this.effectCoroutineContext = effectCoroutineContext;
        this.handler = new Handler(Looper.getMainLooper());
    }

    final void register(Composer composer) {
        synchronized (this.compositions) {
            this.compositions.add(composer);
        }
    }

    final void unregister(Composer composer) {
        synchronized (this.compositions) {
            this.compositions.remove(composer);
        }
    }

    /** A recomposer is the parent composition of a window's root compositions. */
    @Override
    public final Recomposer getRecomposer() {
        return this;
    }

    @Override
    public final Object getLocals() {
        return null;
    }

    /** Posts one recomposition frame to the main looper unless one is pending. */
    public final void scheduleRecompose() {
        synchronized (this.compositions) {
            if (this.scheduled || this.closed) {
                return;
            }
            this.scheduled = true;
        }
        this.handler.post(this.frame);
    }

    /** True while a composition has invalid scopes or a frame is pending. */
    public final boolean hasPendingWork() {
        synchronized (this.compositions) {
            if (this.scheduled) {
                return true;
            }
            for (Composer composer : this.compositions) {
                if (composer.hasInvalidations()) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Recomposes every registered composition now (on the main thread). */
    public final void runFrame() {
        ArrayList<Composer> current;
        synchronized (this.compositions) {
            this.scheduled = false;
            current = new ArrayList<>(this.compositions);
        }
        for (Composer composer : current) {
            composer.recomposeInvalid();
        }
    }

    /** Stops scheduling; compositions already made stay as they are. */
    public final void close() {
        synchronized (this.compositions) {
            this.closed = true;
            this.scheduled = false;
        }
        this.handler.removeCallbacks(this.frame);
    }
}
