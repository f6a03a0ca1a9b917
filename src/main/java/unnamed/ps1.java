/*
 * The activity's back-press registry as its lifecycle observer sees it (OnBackPressedDispatcher
 * setup) under its letter name: c(dispatcher) wires the platform OnBackInvokedDispatcher in
 * (registerCallbacks). BackCallbackRegistry implements it.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public interface ps1 {
    void registerCallbacks(OnBackInvokedDispatcher dispatcher);

    default void c(OnBackInvokedDispatcher dispatcher) {
        registerCallbacks(dispatcher);
    }
}
