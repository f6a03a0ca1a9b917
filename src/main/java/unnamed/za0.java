/*
 * An edge-to-edge mode (EdgeToEdgeMode) under its letter name: b styles the system bars, the same
 * as applyStyle.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public interface za0 {
    void applyStyle(ContentHolder statusBarStyle, ContentHolder navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    default void b(ContentHolder statusBarStyle, ContentHolder navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        applyStyle(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
    }
}
