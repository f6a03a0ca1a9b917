/*
 * No-argument lambdas (R8-merged, picked by kind). Kind 1 (whether the keyboard is wanted, the
 * text input adapter e7): starts stylus handwriting on the adapter's view when the keyboard is
 * wanted (the stylus-handwriting modifier calls it once the stylus moved past the slop).
 */
package unnamed;

import android.os.Build;
import android.view.inputmethod.InputMethodManager;

public final class xx implements zq0 {
    public final boolean a;
    public final e7 b;
    public final int c;

    public xx(boolean showKeyboard, e7 adapter, int kind) {
        this.a = showKeyboard;
        this.b = adapter;
        this.c = kind;
    }

    @Override
    public Object invoke() {
        if (this.c != 1) {
            throw new IllegalStateException("xx kind " + this.c);
        }
        if (this.a && Build.VERSION.SDK_INT >= 33 && this.b.view != null) {
            InputMethodManager imm = this.b.inputMethodManager();
            if (imm != null) {
                imm.startStylusHandwriting(this.b.view);
            }
        }
        return Unit.INSTANCE;
    }
}
