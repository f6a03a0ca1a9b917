/*
 * Passes key events to optional preview and regular callbacks, each receiving a new
 * KeyEventWrapper.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyInputModifier extends Node implements KeyEventHandler {
    public Function1 onPreviewKeyEvent;
    public Function1 onKeyEvent;

    @Override
    public final boolean onPreKeyEvent(KeyEvent event) {
        Function1 function = this.onPreviewKeyEvent;
        // With no callback the event is reported as unhandled; a callback must return a non-null
        // Boolean.
        if (function != null) {
            return (Boolean) function.invoke(new KeyEventWrapper(event));
        }
        return false;
    }

    @Override
    public final boolean onKeyEventHandled(KeyEvent event) {
        Function1 function = this.onKeyEvent;
        if (function != null) {
            return (Boolean) function.invoke(new KeyEventWrapper(event));
        }
        return false;
    }
}
