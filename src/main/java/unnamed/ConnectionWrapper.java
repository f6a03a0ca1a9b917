/*
 * An input connection that forwards to a delegate which can be dropped (Compose's
 * NullableInputConnectionWrapper): every call goes to the delegate through the platform wrapper;
 * closeConnection closes the delegate, forgets it (delegate is null afterwards) and tells the
 * callback. Subclasses add the calls of newer API levels.
 */
package unnamed;

import android.view.inputmethod.InputConnectionWrapper;

public abstract class ConnectionWrapper extends InputConnectionWrapper {
    public EditConnection delegate;
    public final OwnerCallback callback;

    public ConnectionWrapper(EditConnection delegate, OwnerCallback callback) {
        super(delegate, true);
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public void closeConnection() {
        EditConnection current = this.delegate;
        if (current != null) {
            current.closeConnection();
            this.delegate = null;
            if (this.callback != null) {
                this.callback.onConnectionClosed(this);
            }
        }
    }
}
