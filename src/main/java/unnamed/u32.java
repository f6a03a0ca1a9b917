/*
 * The input connection a session's wrapper delegates to (letter name): a platform InputConnection,
 * closed with closeConnection when the session is disposed.
 */
package unnamed;

import android.view.inputmethod.InputConnection;

public interface u32 extends InputConnection {
}
