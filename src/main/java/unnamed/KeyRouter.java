/*
 * Routes a hardware key event into the UI (the owner view's key dispatch): dispatch answers
 * whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class KeyRouter {
    public abstract boolean dispatchKeyEvent(KeyEvent event);

    public static Object dispatch(KeyRouter router, KeyEvent event) {
        return Boolean.valueOf(router.dispatchKeyEvent(event));
    }
}
