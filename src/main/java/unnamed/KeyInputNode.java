/*
 * Compose's KeyInputModifierNode under the names the owner view's root node gives it:
 * handleKeyEvent and handlePreKeyEvent are KeyEventHandler's onKeyEventHandled and onPreKeyEvent.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyInputNode extends KeyEventHandler {
    boolean handleKeyEvent(KeyEvent event);

    boolean handlePreKeyEvent(KeyEvent event);

    @Override
    default boolean onKeyEventHandled(KeyEvent event) {
        return handleKeyEvent(event);
    }

    @Override
    default boolean onPreKeyEvent(KeyEvent event) {
        return handlePreKeyEvent(event);
    }
}
