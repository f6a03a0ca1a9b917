/*
 * Gives each thread its own lazily built value, chosen by variant: 0 builds a frame dispatcher
 * context for the calling thread, and any other value builds a fresh Random. ThreadLocal runs
 * initialValue on a thread's first get, so each thread keeps the value it built.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class ChoreographerLooperLocal extends ThreadLocal {
    public final int variant;

    public ChoreographerLooperLocal(int variant) {
        super();
        this.variant = variant;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.variant) {
            case 0:
                Object coroutineContext = FrameDispatcher.EmptyCoroutineContext;
                Choreographer choreographer = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                xz dispatcherContext = null;
                if (myLooper != null) {
                    // Handler.createAsync makes the messages posted through it asynchronous, so
                    // sync barriers in the looper do not hold them back.
                    Handler handler = Handler.createAsync(myLooper);
                    FrameDispatcher frameDispatcher = new FrameDispatcher(choreographer, handler);
                    dispatcherContext = ByteReader2.combineContexts(frameDispatcher, frameDispatcher.context);
                } else {
                    Assertions.warn("no Looper on this thread");
                }
                return dispatcherContext;
            default:
                return new Random();
        }
    }
}
