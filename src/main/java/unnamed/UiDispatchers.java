/*
 * The main thread's UI context (Compose's AndroidUiDispatcher.Main): a FrameDispatcher on the main
 * looper with its Choreographer frame clock, made on first use (on the main thread).
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;

public final class UiDispatchers {
    public static final LazyValue mainContext = new LazyValue(new ActionCallback() {
        @Override
        public Object invoke() {
            FrameDispatcher dispatcher = new FrameDispatcher(Choreographer.getInstance(), AsyncHandlers.create(Looper.getMainLooper()));
            return dispatcher.i(dispatcher.context);
        }
    });

    private UiDispatchers() {
    }
}
