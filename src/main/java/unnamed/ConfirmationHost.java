/*
 * Who shows confirmation screens: the handler their results are delivered on.
 */
package unnamed;

import android.os.Handler;

public class ConfirmationHost {
    public Object handler;

    protected ConfirmationHost() {
    }

    public ConfirmationHost(Handler handler) {
        this.handler = handler;
    }
}
