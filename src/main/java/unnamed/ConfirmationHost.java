/*
 * Who shows confirmation screens: the handler their results are delivered on.
 */
package unnamed;

import android.os.Handler;

public final class ConfirmationHost {
    public final Object handler;

    public ConfirmationHost(Handler handler) {
        this.handler = handler;
    }
}
