/*
 * A platform back input of the back dispatcher (API 33+): an OnBackInvokedCallback for the
 * window's OnBackInvokedDispatcher at a priority (0 default, 1000000 overlay). setEnabled registers
 * it with the platform dispatcher (or unregisters it), so the system sends back gestures here only
 * while something handles them; onBack, when set, runs on each back gesture.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class InvokedCallbackAdapter implements OnBackInvokedCallback {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public Runnable onBack;
    private boolean registered;

    public InvokedCallbackAdapter(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }

    public void setEnabled(boolean enabled) {
        if (enabled && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this);
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this);
            this.registered = false;
        }
    }

    @Override
    public void onBackInvoked() {
        if (this.onBack != null) {
            this.onBack.run();
        }
    }
}
