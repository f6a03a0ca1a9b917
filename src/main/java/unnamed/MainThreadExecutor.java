/*
 * Lazily creates one shared executor, storing the first caller's application context in
 * appContext, and runs each submitted Runnable by posting it to MainHandler.handler.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    /**
     * Volatile so the unlocked first read sees a fully built instance; the second read inside the
     * lock stops two threads from both creating one.
     */
    public static volatile MainThreadExecutor instance = null;

    public static Context appContext;

    public static MainThreadExecutor getInstance(Context context) {
        MainThreadExecutor executor = instance;
        if (executor == null) {
            synchronized (MainThreadExecutor.class) {
                executor = instance;
                if (executor == null) {
                    // Only the first call's context is used; later context arguments are ignored.
                    Context applicationContext = context.getApplicationContext();
                    AppUtils.checkNotNull(applicationContext);
                    appContext = applicationContext;
                    executor = new MainThreadExecutor();
                    instance = executor;
                }
            }
        }
        return executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        MainHandler.handler.post(runnable);
    }
}
