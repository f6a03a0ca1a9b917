/*
 * Helpers over Android key events as Compose reads them: the key of an event (its key code packed
 * as Keys does) and its type (0 unknown, 1 key up, 2 key down).
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEvents {
    private KeyEvents() {
    }

    public static long keyEventToKey(KeyEvent event) {
        return Keys.key(event.getKeyCode());
    }

    public static int keyActionType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
