/*
 * Haptic feedback (Compose's HapticFeedback) under its letter name, the value of the haptics local
 * rw.l: a(type) performs the platform feedback constant type (HapticFeedbackConstants).
 * forView is the host's implementation over a view.
 */
package unnamed;

import android.view.View;

public interface ju0 {
    void a(int type);

    static ju0 forView(View view) {
        return type -> view.performHapticFeedback(type);
    }
}
