/*
 * A hardware key event as the key-input code receives it (Compose's KeyEvent value class around
 * the platform event).
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHolder {
    public final KeyEvent event;

    public KeyEventHolder(KeyEvent event) {
        this.event = event;
    }
}
