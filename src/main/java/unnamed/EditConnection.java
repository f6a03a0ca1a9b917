/*
 * The input connection a ConnectionWrapper forwards to (the text field's own connection).
 */
package unnamed;

import android.view.inputmethod.InputConnection;

public interface EditConnection extends InputConnection {
}
