/*
 * The system bars' appearance for a window on API 35 and later: the same WindowInsetsController
 * calls as on API 30.
 */
package unnamed;

import android.view.Window;

public final class InsetsControllerApi35 extends InsetsControllerApi30 {

    public InsetsControllerApi35(Window window) {
        super(window);
    }
}
