/*
 * A key-input modifier node (Compose's KeyInputModifierNode): onPreKeyEvent sees a key event
 * before the focused node's children, onKeyEventHandled after; each returns whether it consumed
 * the event.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean onPreKeyEvent(KeyEvent event);

    boolean onKeyEventHandled(KeyEvent event);
}
