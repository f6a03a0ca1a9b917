/*
 * ComponentActivity's context-aware helper: listeners added before the activity is created run
 * when onCreate makes its context available; one added afterwards runs at once. context is null
 * before onCreate and after onDestroy.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHelper {
    /** Called with the activity's context once it is available. */
    public interface Listener {
        void onContextAvailable(Context context);
    }

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile Context context;

    public final void addListener(Listener listener) {
        Context available = this.context;
        if (available != null) {
            listener.onContextAvailable(available);
        }
        this.listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    /** Makes context available and tells every listener. */
    public final void dispatchContextAvailable(Context context) {
        this.context = context;
        for (Object listener : this.listeners) {
            ((Listener) listener).onContextAvailable(context);
        }
    }
}
