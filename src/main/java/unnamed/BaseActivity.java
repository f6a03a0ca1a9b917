/*
 * AndroidX ComponentActivity's lazily built parts as ActivityInitializer builds them: the executor
 * fully-drawn reports run on, the back-callback registry (built on first use through
 * ActivityInitializer kind 4) and the lifecycle registry (HostActivity's lifecycle).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class BaseActivity extends HostActivity {
    /** Runs fully-drawn reports on the main thread. */
    public final Executor reportExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                this.handler.post(command);
            }
        }
    };
    public final SynchronizedLazy backRegistry = new SynchronizedLazy(new ActivityInitializer(this, 4));
    public final LifecycleTracker lifecycleRegistry = getScope();

    /** The platform's own back handling, which the back registry falls back to. */
    public void superOnBackPressed() {
        super.onBackPressed();
    }
}
