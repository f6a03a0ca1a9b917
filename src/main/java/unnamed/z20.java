/*
 * The software keyboard controller under its letter name (Compose's
 * DelegatingSoftwareKeyboardController): a hides and b shows the keyboard through the text input
 * service's platform side, when that is the view-backed e7 and a view is attached.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class z20 implements SoftwareKeyboardController {
    public final TextInputService a;

    public z20(TextInputService textInputService) {
        this.a = textInputService;
    }

    @Override
    public void a() {
        if (this.a.a instanceof e7) {
            e7 platform = (e7) this.a.a;
            View view = platform.view;
            InputMethodManager imm = platform.inputMethodManager();
            if (view != null && imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void b() {
        if (this.a.a instanceof e7) {
            e7 platform = (e7) this.a.a;
            View view = platform.view;
            InputMethodManager imm = platform.inputMethodManager();
            if (view != null && imm != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }
}
